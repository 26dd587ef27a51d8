/*
 * Re-invokes buildToolbar with the content, back flag, action buttons and back handler captured at
 * construction, using the composer it is given. The flag integer of the first call is stored too
 * and adjusted before it is reused.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomAppBarUpdater implements Function2 {
    public final CustomAppBarContent $content;
    /**
     * Flag integer from the call that created this object; it is not sent on unchanged.
     */
    public final int $$changed;
    public final List<CustomAppBarActionButton> $buttons;
    public final Function0<Unit> $onBackClick;
    public final boolean $showBack;

    public CustomAppBarUpdater(CustomAppBarContent content, boolean showBack, List<CustomAppBarActionButton> buttons, Function0<Unit> onBackClick, int changed) {
        this.$content = content;
        this.$showBack = showBack;
        this.$buttons = buttons;
        this.$onBackClick = onBackClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // ORing 1 sets the lowest flag bit, which Compose reads as a forced call, so buildToolbar
        // runs its body instead of skipping. updateChangedFlags then prepares the remaining bits
        // before they are passed on.
        CustomAppBarKt.buildToolbar(this.$content, this.$showBack, this.$buttons, this.$onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
