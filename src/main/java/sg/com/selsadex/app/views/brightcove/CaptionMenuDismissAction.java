/*
 * Hides the caption menu's ComposeView with a fade, then tells BrightCoveViewImpl that the menu
 * was dismissed. CaptionMenuContent passes an instance to CaptionMenu as its dismiss callback.
 */
package sg.com.selsadex.app.views.brightcove;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CaptionMenuDismissAction implements Function0 {

    public final int kind;
    public final BrightCoveViewImpl viewImpl;
    public final ComposeView composeView;

    public CaptionMenuDismissAction(BrightCoveViewImpl viewImpl, ComposeView composeView, int kind) {
        this.kind = kind;
        this.viewImpl = viewImpl;
        this.composeView = composeView;
    }

    // invoke: () -> Unit
    // every kind fades the menu out the same way
    @Override
    public final Object invoke() {
        ComposeView composeView = this.composeView;
        // The fade is requested before onMenuDismissed is called.
        BrightCoveViewImpl.access$setVisibilityWithFadeAnimation(viewImpl, composeView, false);
        viewImpl.onMenuDismissed();
        return Unit.INSTANCE;
    }

}
