/*
 * Turns a ReorderableState into a no-argument callback whose result depends on kind. Kinds 0 and 1
 * end the current drag through onDragCanceled and return Unit. Any other kind returns a Boolean
 * telling whether a dragging item index is set.
 */
package sg.com.selsadex.app.reorderablemenu.reorderable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragCancelAction implements Function0 {
    // 0 and 1: cancel the drag, otherwise: report whether an item is being dragged
    public final int kind;
    public final ReorderableState state;

    public DragCancelAction(ReorderableState reorderableState, int i) {
        this.kind = i;
        this.state = reorderableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ReorderableState reorderableState = this.state;
        switch (i) {
            case 0:
                reorderableState.onDragCanceled$app_prodOfficialZbRelease();
                return Unit.INSTANCE;
            case 1:
                reorderableState.onDragCanceled$app_prodOfficialZbRelease();
                return Unit.INSTANCE;
            default:
                ReorderableState.Companion companion = ReorderableState.Companion;
                // This is true exactly when getDraggingItemIndex() returns non-null, so an index
                // of 0 still counts as dragging; only null means no drag.
                return Boolean.valueOf(reorderableState.getDraggingItemIndex() != null);
        }
    }
}
