/*
 * Renders one sample subscription row through SubscriptionSetting, using a fixed SettingItem and a
 * remembered click handler. A call that is not skipped opens a trace event and resolves the
 * manage-account string. It then fetches or creates the handler inside a replace group, passes
 * both to SubscriptionSetting, and closes the trace.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.appbt.model.SettingItem;
import sg.com.selsadex.app.views.search.compose.components.ClickActionHandler;
import sg.com.selsadex.appbt.domains.enums.SettingsType;
import sg.com.selsadex.commonutil.UiElementIdentifier;
import sg.com.selsadex.loginmodule.external.data.UserType;
import android.view.View;
import java.util.Locale;
import sg.com.selsadex.loginmodule.external.data.SubscriberType;

public final class SubscriptionSettingLambda implements Function2 {
    public static final SubscriptionSettingLambda INSTANCE = new SubscriptionSettingLambda();

    public SubscriptionSettingLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // The body is bypassed only when the caller's flags report no change and the composer
        // permits skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(614680328, i, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$SubscriptionSettingKt.lambda-1.<anonymous> (SubscriptionSetting.kt:140)");
        }
        String stringResource = StringResources_androidKt.stringResource(AppResources.string.manage_account, composer, 0);
        // The replace group gives the remembered slot its own keyed group. Start and end must
        // pair, or later slots would shift.
        composer.startReplaceGroup(1591778263);
        Object next = composer.rememberedValue();
        // Empty means this spot is being composed for the first time. The handler is created once
        // and stored, and later recompositions get back the same instance, so SubscriptionSetting
        // sees an unchanged lambda. The int given to ClickActionHandler is passed as it stands.
        if (next == Composer.Companion.getEmpty()) {
            next = new ClickActionHandler(13);
            composer.updateRememberedValue(next);
        }
        composer.endReplaceGroup();
        // The title, description, the false at argument 6, both drawables and the subtitle are the
        // row's own; every other field is SettingItem's default. Changed 48 marks the handler as static.
        SubscriptionSettingKt.SubscriptionSetting(new SettingItem(0, SettingsType.DEFAULT, "您的订阅配套", stringResource, UiElementIdentifier.EMPTY, false, false, 0.0f, "", AppResources.drawable.ic_settings_arrow_right, AppResources.drawable.ic_settings_subscribe, SettingItem.SubStatus.LOGGED_OUT, UserType.LOGGED_OUT, View.GONE, "", "每周配套", "", Locale.getDefault(), SubscriberType.NON, 0), (Function0) next, null, composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
