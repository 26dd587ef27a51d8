/*
 * Collects a flow of lists and, on each emission, calls the held reorder state's onDrag with
 * offsets (0, 0). Kind decides whether that state is treated as the grid or the list variant.
 */
package sg.com.selsadex.app.reorderablemenu.reorderable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DragFlowCollector implements FlowCollector {
    // 0: lazy grid state, otherwise: lazy list state
    public final int kind;
    public final ReorderableState<?> state;

    public DragFlowCollector(ReorderableState reorderableState, int i) {
        this.kind = i;
        this.state = reorderableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted list's contents are not read; only the emission itself triggers the call.
        // Kind 0 casts to ReorderableLazyGridState and any other value casts to
        // ReorderableLazyListState, so a kind that does not match the held state throws
        // ClassCastException on the first emission.
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ((ReorderableLazyGridState) this.state).onDrag$app_prodOfficialZbRelease(0, 0);
                break;
            default:
                List list2 = (List) obj;
                ((ReorderableLazyListState) this.state).onDrag$app_prodOfficialZbRelease(0, 0);
                break;
        }
        // Unit is returned without suspending, so the upstream flow goes on at once.
        return Unit.INSTANCE;
    }
}
