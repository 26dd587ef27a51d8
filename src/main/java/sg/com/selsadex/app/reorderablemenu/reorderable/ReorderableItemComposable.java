/*
 * Recomposition callback that re-invokes one of two composables with arguments saved at
 * construction. Kind 0 calls the reorderable library's ReorderableItem, and any other kind calls
 * ShortVideoPager. The fields are shared between both uses and cast back to the type each call
 * expects, so the constructor that set kind also fixes what each field holds. The Compose runtime
 * calls invoke with a Composer and a changed-flags Integer when the group must be drawn again.
 */
package sg.com.selsadex.app.reorderablemenu.reorderable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.burnoutcrew.reorderable.ReorderableItemKt;
import org.burnoutcrew.reorderable.ReorderableState;

import sg.com.selsadex.app.views.compose.ZbShortVideoCardKt;

public final class ReorderableItemComposable implements Function2 {
    // 0: ReorderableItem, otherwise: ShortVideoPager
    public final int kind;
    /**
     * Holds the ReorderableState for kind 0, or the item List for the pager.
     */
    public final Object stateOrItems;
    /**
     * Holds the item key for kind 0, or the first Function3 for the pager.
     */
    public final Object keyOrContent;
    /**
     * Holds the second Modifier for kind 0, or the second Function3 for the pager.
     */
    public final Object modifierOrContent;
    /**
     * Holds the nullable Integer index for kind 0, or the third Function3 for the pager.
     */
    public final Object indexOrContent;
    public final Function4 content;
    public final Modifier modifier;
    public final boolean flag;
    /**
     * These are the caller's changed bits. The defaults bits record which parameters used their
     * default values and are passed on unchanged.
     */
    public final int changed;
    public final int defaults;

    /**
     * Pager constructor: it always sets kind to 1, so invoke takes the default branch.
     */
    public ReorderableItemComposable(List list, Function3 function3, Function3 function32, Function3 function33, Function4 function4, Modifier modifier, boolean z, int i, int i2) {
        this.kind = 1;
        this.stateOrItems = list;
        this.keyOrContent = function3;
        this.modifierOrContent = function32;
        this.indexOrContent = function33;
        this.content = function4;
        this.modifier = modifier;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * ReorderableItem constructor: modifier receives the first Modifier argument and
     * modifierOrContent the second, and invoke passes them back out in that same order.
     */
    public ReorderableItemComposable(ReorderableState reorderableState, Object obj, Modifier modifier, Modifier modifier2, boolean z, Integer num, Function4 function4, int i, int i2) {
        this.kind = 0;
        this.stateOrItems = reorderableState;
        this.keyOrContent = obj;
        this.modifier = modifier;
        this.modifierOrContent = modifier2;
        this.flag = z;
        this.indexOrContent = num;
        this.content = function4;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the lowest changed bit, which forces the restarted composable to
                // run instead of skipping. updateChangedFlags then adjusts the saved bits for the
                // restart; for example, changed 0b110 becomes 0b111 before that adjustment.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReorderableItemKt.ReorderableItem((ReorderableState) this.stateOrItems, this.keyOrContent, this.modifier, (Modifier) this.modifierOrContent, this.flag, (Integer) this.indexOrContent, this.content, composer, iUpdateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The same force bit is applied here. The pager receives the three Function3
                // values in the order the constructor stored them, followed by content, modifier
                // and flag.
                ZbShortVideoCardKt.ShortVideoPager((List) this.stateOrItems, (Function3) this.keyOrContent, (Function3) this.modifierOrContent, (Function3) this.indexOrContent, this.content, this.modifier, this.flag, composer2, iUpdateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
