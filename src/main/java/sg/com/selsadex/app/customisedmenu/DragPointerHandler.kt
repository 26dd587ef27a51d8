/*
 * Handles each pointer move of an active drag. It consumes the event, adds the vertical movement
 * to the drag offset, recomputes the dragged item's centre Y and turns that centre into a drop
 * index stored in targetDropIndex. It reads item tops and heights from the shared maps,
 * visible-list geometry from LazyListState plus listTopY, and the order from currentItems, the
 * same state settleDrop reads when the drag ends. With no dragged id set, the stored top and
 * height fall back to 0.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Drag gesture handler that updates the drag offset, the drag center and the target drop index.
 *
 * @param itemPositions top-Y positions of items indexed by id.
 * @param itemHeights measured heights of all items indexed by id.
 * @param listState lazy list scroll/layout state.
 * @param dragOffset current drag Y offset in the caller's mutable Float state.
 * @param draggedItemId currently dragged item id.
 * @param autoScrollOffset current auto-scroll Y offset.
 * @param currentDragY current drag center Y.
 * @param currentItems items state.
 * @param listTopY top Y of the list, added to the visible item offsets.
 * @param targetDropIndex target drop index state.
 */
public class DragPointerHandler(
    private val itemPositions: SnapshotStateMap<String, Float>,
    private val itemHeights: SnapshotStateMap<String, Float>,
    private val listState: LazyListState,
    private val dragOffset: MutableFloatState,
    private val draggedItemId: MutableState<String?>,
    private val autoScrollOffset: MutableFloatState,
    private val currentDragY: MutableFloatState,
    private val currentItems: MutableState<List<CustomisedMenuItem>>,
    private val listTopY: MutableFloatState,
    private val targetDropIndex: MutableIntState
) : (PointerInputChange) -> Unit {

    override fun invoke(change: PointerInputChange) {
        change.consume()
        // Only the change since the previous event is added, so dragOffset accumulates the total
        // finger travel over the gesture.
        val delta = change.position.y - change.previousPosition.y
        setDragOffset(dragOffset, getDragOffset(dragOffset) + delta)

        val draggedId = getDraggedItemId(draggedItemId)

        val currentDraggedItemPos = itemPositions[draggedId] ?: 0f
        val visualOffset = getDragOffset(dragOffset) + getAutoScrollOffset(autoScrollOffset)
        // Centre = stored top + drag + auto-scroll + half height; e.g. top 100, drag 30, scroll 0
        // and height 50 give 155.
        val newDragCenterY = currentDraggedItemPos + visualOffset + (itemHeights[draggedId] ?: 0f) / 2f
        setCurrentDragY(currentDragY, newDragCenterY)

        val items = getCurrentItems(currentItems)
        val draggedIdx = if (draggedId != null) items.indexOfFirst { it.id == draggedId } else -1
        var targetIdx = -1

        // Finds the other item whose vertical band contains the centre: its upper half picks the
        // slot before it and its lower half the slot after, in original-list indices. Items with
        // no measured position or height are skipped, and on a shared edge the earlier item wins.
        for (i in items.indices) {
            if (i == draggedIdx) continue
            val pos = itemPositions[items[i].id] ?: continue
            val height = itemHeights[items[i].id] ?: continue
            if (newDragCenterY in pos..(pos + height)) {
                targetIdx = if (newDragCenterY < pos + height / 2f) i else i + 1
                targetIdx = targetIdx.coerceIn(0, items.size)
                break
            }
        }

        // No band was hit: a centre above the first visible item means slot 0, and one below the
        // last visible item means the end; in a gap between items nothing changes.
        if (targetIdx == -1) {
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            if (visibleItems.isNotEmpty()) {
                val firstVisibleItem = visibleItems.first()
                val lastVisibleItem = visibleItems.last()
                val absoluteFirstItemTopY = getListTopY(listTopY) + firstVisibleItem.offset
                val absoluteLastItemBottomY = getListTopY(listTopY) + lastVisibleItem.offset + lastVisibleItem.size

                if (newDragCenterY < absoluteFirstItemTopY) {
                    targetIdx = 0
                } else if (newDragCenterY > absoluteLastItemBottomY) {
                    targetIdx = items.size
                }
            }
        }

        if (targetIdx != -1) {
            // Slots after the dragged item drop by one, turning a slot into the item's index in
            // the final list; e.g. with 4 items, A at 0 and the centre in the lower half of item
            // 2, slot 3 becomes index 2. Slot draggedIdx + 1 maps back to draggedIdx, which
            // settleDrop treats as no move.
            var effectiveTargetDropIndex = if (targetIdx > draggedIdx) targetIdx - 1 else targetIdx
            effectiveTargetDropIndex = effectiveTargetDropIndex.coerceIn(0, items.size - 1)
            // Fixed items cannot be displaced, so the index moves past a run of them, clamped to
            // the last index.
            if (effectiveTargetDropIndex < items.size && items[effectiveTargetDropIndex].isFixed) {
                effectiveTargetDropIndex += 1
                while (effectiveTargetDropIndex < items.size && items[effectiveTargetDropIndex].isFixed) effectiveTargetDropIndex += 1
                effectiveTargetDropIndex = effectiveTargetDropIndex.coerceIn(0, items.size - 1)
            }
            // The index is written only when it changes, so steady movement within one slot causes
            // no state write.
            if (effectiveTargetDropIndex != getFocusedIndex(targetDropIndex)) {
                setFocusedIndex(targetDropIndex, effectiveTargetDropIndex)
            }
        }
    }
}
