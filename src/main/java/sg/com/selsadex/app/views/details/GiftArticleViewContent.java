/*
 * Builds the gift article screen inside the article details view. On each composition it reads
 * four state flows from the view model as Compose state, then passes their current values and nine
 * callbacks to GiftArticleScreen. Each callback is made inside its own replace group and kept in
 * the composer's remembered slots, and it is rebuilt only when an object it captures is a
 * different instance. The view model, listener, activity and view impl are fixed at construction
 * and shared by the callbacks; state flows one way into the screen, while user actions come back
 * through the callbacks.
 */
package sg.com.selsadex.app.views.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.ViewPagerHomeDispatcher;
import sg.com.selsadex.app.views.details.listeners.GiftArticleClickListener;
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase;
import sg.com.selsadex.appbt.views.giftarticle.compose.GiftArticleScreenKt;
import sg.com.selsadex.network.model.GiftArticleQuotaData;

import app.callbacks4.MultiActionLambda;
import devicelimit.DeviceLimitConfirmAction;

public final class GiftArticleViewContent implements Function2 {
    public final ArticleDetailsActivity activity;
    public final GiftArticleClickListener listener;
    public final ArticleDetailsActivityViewModel viewModel;
    public final ArticleDetailsActivityViewImpl viewImpl;

    public GiftArticleViewContent(ArticleDetailsActivityViewModel articleDetailsActivityViewModel, GiftArticleClickListener giftArticleClickListener, ArticleDetailsActivity articleDetailsActivity, ArticleDetailsActivityViewImpl articleDetailsActivityViewImpl) {
        this.viewModel = articleDetailsActivityViewModel;
        this.listener = giftArticleClickListener;
        this.activity = articleDetailsActivity;
        this.viewImpl = articleDetailsActivityViewImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        // When the low two change bits equal 2 and the composer allows skipping, the whole body is
        // skipped and the screen keeps what it last showed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1633025547, i, -1, "sg.com.selsadex.app.views.details.ArticleDetailsActivityViewImpl.setupGiftArticleView.<anonymous> (ArticleDetailsActivityViewImpl.kt:291)");
        }
        final ArticleDetailsActivityViewModel articleDetailsActivityViewModel = this.viewModel;
        // collectAsState subscribes to each flow and makes this function recompose when a new
        // value arrives. The four reads run in the same order every time, which Compose needs in
        // order to match slots between compositions.
        final GiftArticleQuotaData giftArticleQuotaData = (GiftArticleQuotaData) SnapshotStateKt.collectAsState(articleDetailsActivityViewModel.getGiftArticleQuotaData(), null, composer, 0, 1).getValue();
        GiftArticleUseCase.GiftArticleDrawerInfo giftArticleDrawerInfo = (GiftArticleUseCase.GiftArticleDrawerInfo) SnapshotStateKt.collectAsState(articleDetailsActivityViewModel.getGiftArticleDrawerInfo(), null, composer, 0, 1).getValue();
        // The dialog flag and the link-valid flag are unboxed directly, so their flows must not
        // hold null.
        boolean dialogState = ((Boolean) SnapshotStateKt.collectAsState(articleDetailsActivityViewModel.getGiftArticleDialogState(), null, composer, 0, 1).getValue()).booleanValue();
        boolean isGiftLinkValid = ((Boolean) SnapshotStateKt.collectAsState(articleDetailsActivityViewModel.getGiftArticleIsLinkValid(), null, composer, 0, 1).getValue()).booleanValue();
        composer.startReplaceGroup(1939875925);
        // The drawer-close callback captures the view model and the listener, so it is keyed on
        // both. With the same instances, the previous object is returned and GiftArticleScreen
        // receives an unchanged callback.
        boolean changedInstance = composer.changedInstance(articleDetailsActivityViewModel) | composer.changedInstance(this.listener);
        final GiftArticleClickListener giftArticleClickListener = this.listener;
        Object rememberedValue = composer.rememberedValue();
        // The Empty sentinel marks the first composition of this slot; after that the stored
        // callback is reused unless a key changed.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new GiftArticleDrawerAction(articleDetailsActivityViewModel, giftArticleClickListener, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1939880788);
        // Only the listener is captured here, so it alone decides whether the login-page callback
        // is rebuilt.
        boolean changedInstance2 = composer.changedInstance(this.listener);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new GiftArticleLoginAction(this.listener, 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1939882783);
        // Keyed on the listener and the activity, the two objects given to this MultiActionLambda,
        // so a new activity instance gets a fresh callback instead of one that holds the old
        // activity.
        boolean changedInstance3 = composer.changedInstance(this.listener) | composer.changedInstance(this.activity);
        final ArticleDetailsActivity articleDetailsActivity = this.activity;
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new MultiActionLambda(11, this.listener, articleDetailsActivity);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 function03 = (Function0) rememberedValue3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1939887519);
        // All three keyed objects are passed into this DeviceLimitConfirmAction; without these
        // keys a remembered callback would keep pointing at a replaced listener, view impl or view
        // model.
        boolean changedInstance4 = composer.changedInstance(this.listener) | composer.changedInstance(this.viewImpl) | composer.changedInstance(articleDetailsActivityViewModel);
        final ArticleDetailsActivityViewImpl articleDetailsActivityViewImpl = this.viewImpl;
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new DeviceLimitConfirmAction(giftArticleClickListener, 4, articleDetailsActivityViewImpl, articleDetailsActivityViewModel);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function0 function04 = (Function0) rememberedValue4;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1939896089);
        // The quota value is part of the key. When the flow emits a different quota instance, this
        // callback is rebuilt so that it captures the latest quota rather than the one seen at
        // first composition.
        boolean changedInstance5 = composer.changedInstance(articleDetailsActivityViewModel) | composer.changedInstance(this.listener) | composer.changedInstance(giftArticleQuotaData);
        Object rememberedValue5 = composer.rememberedValue();
        if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            rememberedValue5 = new DeviceLimitConfirmAction(this.viewModel, 5, this.listener, giftArticleQuotaData);
            composer.updateRememberedValue(rememberedValue5);
        }
        Function0 function05 = (Function0) rememberedValue5;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1939902328);
        // A second login callback from the same listener, built with id 1, so it asks for the
        // login dialog rather than the page.
        boolean changedInstance6 = composer.changedInstance(this.listener);
        Object rememberedValue6 = composer.rememberedValue();
        if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
            rememberedValue6 = new GiftArticleLoginAction(this.listener, 1);
            composer.updateRememberedValue(rememberedValue6);
        }
        Function0 function06 = (Function0) rememberedValue6;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1939904603);
        // Keyed on the listener and the quota for the same reason as the quota-keyed callback
        // above: the captured quota must follow the latest emitted value.
        boolean changedInstance7 = composer.changedInstance(this.listener) | composer.changedInstance(giftArticleQuotaData);
        Object rememberedValue7 = composer.rememberedValue();
        if (changedInstance7 || rememberedValue7 == Composer.Companion.getEmpty()) {
            rememberedValue7 = new MultiActionLambda(12, this.listener, giftArticleQuotaData);
            composer.updateRememberedValue(rememberedValue7);
        }
        Function0 function07 = (Function0) rememberedValue7;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1939907919);
        // Same class as the first callback but with id 1, so invoking it hides the drawer and then
        // reports start reading.
        boolean changedInstance8 = composer.changedInstance(articleDetailsActivityViewModel) | composer.changedInstance(this.listener);
        Object rememberedValue8 = composer.rememberedValue();
        if (changedInstance8 || rememberedValue8 == Composer.Companion.getEmpty()) {
            rememberedValue8 = new GiftArticleDrawerAction(this.viewModel, this.listener, 1);
            composer.updateRememberedValue(rememberedValue8);
        }
        Function0 function08 = (Function0) rememberedValue8;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1939912890);
        // This last callback is passed on as a Function1, so this ViewPagerHomeDispatcher with id
        // 15 takes one argument; it captures only the listener.
        boolean changedInstance9 = composer.changedInstance(this.listener);
        Object rememberedValue9 = composer.rememberedValue();
        if (changedInstance9 || rememberedValue9 == Composer.Companion.getEmpty()) {
            rememberedValue9 = new ViewPagerHomeDispatcher(this.listener, 15);
            composer.updateRememberedValue(rememberedValue9);
        }
        composer.endReplaceGroup();
        // The screen takes its callbacks by position, so they must stay in this order. Swapping
        // two Function0 values would still compile but would wire actions to the wrong controls.
        GiftArticleScreenKt.GiftArticleScreen(giftArticleDrawerInfo, giftArticleQuotaData, dialogState, isGiftLinkValid, function0, function02, function03, function04, function05, function06, function07, function08, (Function1) rememberedValue9, null, composer, 0, 0, 8192);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
