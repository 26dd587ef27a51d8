/*
 * Builds the caption selection menu as a composable lambda with two modes, picked by kind. Any
 * kind other than 0 wraps the content in AppTheme and supplies a remembered kind-0 instance of
 * this class as its body. Kind 0 keeps a remembered selected index starting at 0 and builds a
 * SwitchLambda select callback and a CaptionMenuDismissAction dismiss callback. It passes the
 * caption list, the current index and both callbacks to CaptionMenu. Each remembered value sits in
 * its own replace group, so recomposition reads it back from the same slot.
 */
package sg.com.selsadex.app.views.brightcove;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;

import app.dispatch3.SwitchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.theme.ThemeKt;

public final class CaptionMenuContent implements Function2 {

    /**
     * 0 draws the menu itself; any other value draws the themed outer wrapper.
     */
    public final int kind;
    public final ArrayList captionList;
    public final BrightCoveViewImpl viewImpl;
    public final ComposeView composeView;

    public CaptionMenuContent(ArrayList captionList, BrightCoveViewImpl viewImpl, ComposeView composeView, int kind) {
        this.kind = kind;
        this.captionList = captionList;
        this.viewImpl = viewImpl;
        this.composeView = composeView;
    }

    // invoke: (Composer?, Int) -> Unit
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                // the menu itself, with the remembered selection and its callbacks
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(135393916, intValue, -1, "sg.com.selsadex.app.views.brightcove.BrightCoveViewImpl.showCaptionMenu.<anonymous>.<anonymous> (BrightCoveViewImpl.kt:517)");
                    }
                    composer.startReplaceGroup(-264410571);
                    Object selectedIndexValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (selectedIndexValue == companion.getEmpty()) {
                        // The index state is created only on first composition. Its group has no
                        // keys, so later recompositions keep the current index instead of
                        // resetting it to 0.
                        selectedIndexValue = SnapshotIntStateKt.mutableIntStateOf(0);
                        composer.updateRememberedValue(selectedIndexValue);
                    }
                    MutableIntState selectedIndex = (MutableIntState) selectedIndexValue;
                    composer.endReplaceGroup();
                    // Reading the state object during composition means a change to it recomposes
                    // this body with the new index.
                    int currentIndex = selectedIndex.getIntValue();
                    composer.startReplaceGroup(-264398010);
                    // The select callback is rebuilt when viewImpl or captionList is a different
                    // instance. selectedIndex is the same remembered object on every run, so it
                    // needs no check.
                    boolean selectInputsChanged = composer.changedInstance(viewImpl) | composer.changedInstance(captionList);
                    Object onSelectValue = composer.rememberedValue();
                    if (selectInputsChanged || onSelectValue == companion.getEmpty()) {
                        onSelectValue = new SwitchLambda(viewImpl, 12, captionList, selectedIndex);
                        composer.updateRememberedValue(onSelectValue);
                    }
                    Function1 onSelect = (Function1) onSelectValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-264404023);
                    // The dismiss callback depends only on the view and the ComposeView hosting
                    // the menu. The kind passed here does not matter, because
                    // CaptionMenuDismissAction behaves the same for every kind.
                    boolean dismissInputsChanged = composer.changedInstance(viewImpl) | composer.changedInstance(composeView);
                    Object onDismissValue = composer.rememberedValue();
                    if (dismissInputsChanged || onDismissValue == companion.getEmpty()) {
                        onDismissValue = new CaptionMenuDismissAction(viewImpl, composeView, 0);
                        composer.updateRememberedValue(onDismissValue);
                    }
                    Function0 onDismiss = (Function0) onDismissValue;
                    composer.endReplaceGroup();
                    CaptionMenuKt.CaptionMenu(captionList, currentIndex, onSelect, onDismiss, null, composer, 0, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // The flags report no change and skipping is allowed, so the earlier menu
                    // output is kept.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(548905476, intValue, -1, "sg.com.selsadex.app.views.brightcove.BrightCoveViewImpl.showCaptionMenu.<anonymous> (BrightCoveViewImpl.kt:516)");
                    }
                    // Hands the captured list, view and ComposeView to a kind-0 instance that
                    // becomes AppTheme's content.
                    ThemeKt.AppTheme(false, false, 0, (Function2) ComposableLambdaKt.rememberComposableLambda(135393916, true, new CaptionMenuContent(captionList, viewImpl, composeView, 0), composer, 54), composer, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

}
