/*
 * Finishes a drag-to-reorder gesture. It builds the reordered list from the saved drop index and
 * works out where the dragged item's top will land, using the pre-drop order and positions. It
 * then publishes the new list while an Animatable carries the residual offset from the release
 * point down to zero. The target Y must be computed before currentItems is replaced, because it
 * reads the old order and the old layout. onItemsReordered runs after the animation ends, and only
 * when the drop index differs from the start index.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.withFrameNanos

/**
 * Settles a completed drag gesture, animating the dragged item smoothly into its final position.
 *
 * @param itemPositions top-Y positions of items indexed by id.
 * @param draggedId id of the item being settled.
 * @param itemHeights measured heights of all items indexed by id.
 * @param savedTargetDropIndex saved target drop index.
 * @param savedDraggedIndex index of the dragged item in the item list.
 * @param settleOffsetAnim animatable storing the residual Y offset that animates back to zero.
 * @param onItemsReordered caller callback invoked with the new item list when a reorder occurs.
 * @param dragOffset current drag Y offset.
 * @param autoScrollOffset current auto-scroll Y offset.
 * @param currentItems items state.
 * @param targetDropIndex target drop index state.
 * @param isSettlingDrop settle-in-progress flag.
 * @param draggedItemId dragged item id state.
 * @param isInternalReorder internal reorder flag.
 *
 */
internal suspend fun settleDrop(
    itemPositions: SnapshotStateMap<String, Float>,
    draggedId: String,
    itemHeights: SnapshotStateMap<String, Float>,
    savedTargetDropIndex: Int,
    savedDraggedIndex: Int,
    settleOffsetAnim: Animatable<Float, AnimationVector1D>,
    onItemsReordered: ((List<CustomisedMenuItem>) -> Unit)?,
    dragOffset: MutableFloatState,
    autoScrollOffset: MutableFloatState,
    currentItems: MutableState<List<CustomisedMenuItem>>,
    targetDropIndex: MutableIntState,
    isSettlingDrop: MutableState<Boolean>,
    draggedItemId: MutableState<String?>,
    isInternalReorder: MutableState<Boolean>
) {
    // Snapshot the settle start position while currentItems still has the original order.
    val originalY = itemPositions[draggedId] ?: 0f
    // The item's on-screen top at release is its stored top plus the finger drag plus any
    // auto-scroll accumulated during the gesture.
    val visualOffset = getDragOffset(dragOffset) + getAutoScrollOffset(autoScrollOffset)
    val visualY = originalY + visualOffset
    val draggedHeight = itemHeights[draggedId] ?: 0f

    // savedTargetDropIndex is the dragged item's index in the final list, so removing the item
    // first and inserting it at that index lands it there; e.g. [A,B,C,D] with A at 0 and target 2
    // gives [B,C,A,D]. A -1 or unchanged index keeps the current list.
    val newList = if (savedTargetDropIndex != -1 && savedTargetDropIndex != savedDraggedIndex) {
        val reordered = getCurrentItems(currentItems).toMutableList()
        val removed = reordered.removeAt(savedDraggedIndex)
        var effectiveInsertIndex = savedTargetDropIndex.coerceIn(0, reordered.size)
        // If the slot holds a fixed item, the insert point moves past the whole run of fixed
        // items, clamped to the list end.
        if (effectiveInsertIndex < reordered.size && reordered[effectiveInsertIndex].isFixed) {
            effectiveInsertIndex++
            while (effectiveInsertIndex < reordered.size && reordered[effectiveInsertIndex].isFixed) effectiveInsertIndex++
            effectiveInsertIndex = effectiveInsertIndex.coerceIn(0, reordered.size)
        }
        reordered.add(effectiveInsertIndex, removed)
        reordered
    } else {
        getCurrentItems(currentItems)
    }

    val targetY = if (savedTargetDropIndex != -1 && savedTargetDropIndex != savedDraggedIndex) {
        val newDraggedIdx = newList.indexOfFirst { it.id == draggedId }.coerceAtLeast(0)
        // The item now directly below the dragged one decides where the dragged item's top lands:
        // it takes over that item's old top.
        val displacedItemId = newList.getOrNull(newDraggedIdx + 1)?.id

        if (displacedItemId != null) {
            val displacedTargetY = itemPositions[displacedItemId] ?: originalY
            val origIdx = getCurrentItems(currentItems).indexOfFirst { it.id == displacedItemId }
            // Items that sat below the dragged item move up by its height once it is removed; e.g.
            // heights 50 with tops 0,50,100,150, moving A to index 2 leaves D next, and 150 - 50 =
            // 100.
            val heightCompensation = if (origIdx > savedDraggedIndex) draggedHeight else 0f
            displacedTargetY - heightCompensation
        } else {
            // Moved to the end: the new top is the bottom of the last other item, corrected the
            // same way; dragging A to the end gives 150 - 50 + 50 = 150.
            val lastItem = getCurrentItems(currentItems).lastOrNull { it.id != draggedId }
            val lastTargetY = if (lastItem != null) itemPositions[lastItem.id] ?: originalY else originalY
            val lastHeight = if (lastItem != null) itemHeights[lastItem.id] ?: 0f else 0f
            val origIdx = if (lastItem != null) getCurrentItems(currentItems).indexOfFirst { it.id == lastItem.id } else -1
            val compensation = if (origIdx > savedDraggedIndex) draggedHeight else 0f
            lastTargetY - compensation + lastHeight
        }
    } else {
        originalY
    }

    // Starting the offset at release Y minus target Y keeps the item visually where the finger
    // left it once the list is drawn in the new order.
    settleOffsetAnim.snapTo(visualY - targetY)

    // The drop index is cleared, the drag and scroll offsets are zeroed and the new order is
    // published together, so the settle offset alone positions the dragged item.
    setFocusedIndex(targetDropIndex, -1)
    setIsSettlingDrop(isSettlingDrop, true)
    setDragOffset(dragOffset, 0f)
    setAutoScrollOffset(autoScrollOffset, 0f)
    setCurrentItems(currentItems, newList)

    // Waits one frame so the reordered list is composed before the offset starts shrinking.
    withFrameNanos { }

    settleOffsetAnim.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 120,
            easing = FastOutSlowInEasing
        )
    )

    // Snapping to 0 after clearing the dragged id leaves the animatable at rest for the next drag.
    setIsSettlingDrop(isSettlingDrop, false)
    setDraggedItemId(draggedItemId, null)
    settleOffsetAnim.snapTo(0f)

    // The internal-reorder flag is raised before the callback, so it is already set when the
    // caller reacts to the new list.
    if (savedTargetDropIndex != -1 && savedTargetDropIndex != savedDraggedIndex) {
        setIsInternalReorder(isInternalReorder, true)
        onItemsReordered?.invoke(newList)
    }
}
