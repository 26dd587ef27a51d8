/*
 * Composes the body of the reorderable menu by reading the view model's top and bottom lists. It
 * passes them to subcomposeMenu together with the captured column count, callbacks, expanded state
 * and content lambdas. The lists are read on every run of the body, so a recomposition picks up
 * whatever the view model returns at that moment. Nothing is computed here beyond the Compose skip
 * check and optional tracing.
 */
package sg.com.selsadex.app.reorderablemenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is captured once at construction and forwarded unchanged on each composition, so the
 * same MutableState instance reaches subcomposeMenu every time.
 */
public final class ReorderableMenuContent implements Function2 {
    public final ReorderListViewModel $viewModel;
    public final int $columns;
    public final Function1 $onMove;
    public final MutableState $expandedState;
    public final Function2 $itemContent;
    public final Function1 $onSelect;
    public final Function1 $onReorder;
    public final Function0 $onEdit;
    public final Function2 $reorderMenu;

    public ReorderableMenuContent(ReorderListViewModel reorderListViewModel, int i, Function1 function1,
            MutableState mutableState, Function2 function2, Function1 function12, Function1 function13,
            Function0 function0, Function2 function22) {
        this.$viewModel = reorderListViewModel;
        this.$columns = i;
        this.$onMove = function1;
        this.$expandedState = mutableState;
        this.$itemContent = function2;
        this.$onSelect = function12;
        this.$onReorder = function13;
        this.$onEdit = function0;
        this.$reorderMenu = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the flag's low two bits are 2 and the composer may skip, the previous output is
        // kept and the lists are not read at all.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1365740344, i, -1, "sg.com.selsadex.app.reorderablemenu.ReorderableMenu.<anonymous>.<anonymous> (ReorderableMenu.kt:87)");
            }
            ReorderListViewModel reorderListViewModel = this.$viewModel;
            List<ItemData> topList = reorderListViewModel.getTopList();
            List<ItemData> bottomList = reorderListViewModel.getBottomList();
            // The nulls and the three trailing ints are passed to subcomposeMenu as given; only
            // the lists, the column count and the captured lambdas and state come from this
            // object.
            ReorderableMenuKt.subcomposeMenu(this.$viewModel, null, topList, bottomList, this.$columns, this.$onMove, this.$expandedState, this.$itemContent, this.$onSelect, this.$onReorder, this.$onEdit, this.$reorderMenu, null, composer, 0, 0, 4098);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
