/*
 * Turns a long press on a movable menu row into a drag-to-reorder gesture. Each gesture first
 * waits 100 ms to tell a long press apart from a tap or a scroll. Only a press held that long
 * starts a drag. During the drag, a DragPointerHandler updates the shared snapshot state for
 * offset, auto-scroll and target index. When the finger lifts, the handler reads that state back
 * and launches settleDrop to animate and commit the new order.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: every value it touches is shared with the list and with
 * DragPointerHandler through snapshot state objects.
 */
internal class LongPressDragHandler(
    private val enabled: Boolean,
    private val item: CustomisedMenuItem,
    private val isSettlingDrop: MutableState<Boolean>,
    private val hapticFeedback: HapticFeedback,
    private val coroutineScope: CoroutineScope,
    private val draggedItemId: MutableState<String?>,
    private val dragOffset: MutableFloatState,
    private val targetDropIndex: MutableIntState,
    private val itemPositions: SnapshotStateMap<String, Float>,
    private val itemHeights: SnapshotStateMap<String, Float>,
    private val lazyListState: LazyListState,
    private val autoScrollOffset: MutableFloatState,
    private val currentDragY: MutableFloatState,
    private val currentItems: MutableState<List<CustomisedMenuItem>>,
    private val listTopY: MutableFloatState,
    private val settleOffsetAnim: Animatable<Float, AnimationVector1D>,
    private val onItemsReordered: (List<CustomisedMenuItem>) -> Unit,
    private val isInternalReorder: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // These flags are read once, when the handler starts, so a disabled, fixed or settling row
        // awaits no gestures at all.
        if (!enabled || item.isFixed || isSettlingDrop.value) return
        awaitEachGesture {
            // With requireUnconsumed set to false, the press is seen even if a child such as a
            // clickable row has already consumed the down event.
            val down = awaitFirstDown(requireUnconsumed = false)
            val downPos = down.position
            val slop = viewConfiguration.touchSlop
            // The Initial pass lets this loop watch events before the children handle them. The
            // result is "lifted" if the finger goes up, "moved" if it travels beyond touch slop,
            // and null if it is held still for 100 ms.
            val result = withTimeoutOrNull(100L) {
                while (true) {
                    val event =
                        awaitPointerEvent(PointerEventPass.Initial)
                    val change =
                        event.changes.firstOrNull()
                            ?: return@withTimeoutOrNull "lifted"
                    if (!change.pressed) return@withTimeoutOrNull "lifted"
                    if ((change.position - downPos).getDistance() > slop) return@withTimeoutOrNull "moved"
                }
            }
            // Only a timeout counts as a long press, so taps and scrolls fall through with no
            // state changed.
            if (result == null /* timed out */) {
                draggedItemId.value = item.id
                dragOffset.floatValue = 0f
                // -1 marks that no drop target has been chosen yet.
                targetDropIndex.intValue = -1
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                // Follows only the pointer that started the press, and suspends until it lifts.
                drag(
                    pointerId = down.id,
                    onDrag = DragPointerHandler(
                        itemPositions = itemPositions,
                        itemHeights = itemHeights,
                        lazyListState = lazyListState,
                        dragOffset = dragOffset,
                        draggedItemId = draggedItemId,
                        autoScrollOffset = autoScrollOffset,
                        currentDragY = currentDragY,
                        currentItems = currentItems,
                        listTopY = listTopY,
                        targetDropIndex = targetDropIndex
                    )
                )
                // These values are read after the drag ends because DragPointerHandler has been
                // writing to them throughout.
                val finalDraggedId = draggedItemId.value
                val finalDropIndex = targetDropIndex.intValue
                val startIdx = if (finalDraggedId != null) {
                    currentItems.value.indexOfFirst { it.id == finalDraggedId }
                } else {
                    -1
                }
                // If the dragged id was cleared or the item is no longer in the list, all drag
                // state is reset and no settle animation runs.
                if (finalDraggedId == null || startIdx < 0) {
                    targetDropIndex.intValue = -1
                    dragOffset.floatValue = 0f
                    autoScrollOffset.floatValue = 0f
                    draggedItemId.value = null
                    isSettlingDrop.value = false
                    return@awaitEachGesture
                }
                // The settle is launched in the outer scope so the gesture loop can return to
                // waiting for the next press while the drop animates.
                coroutineScope.launch {
                    settleDrop(
                        itemPositions = itemPositions,
                        finalDraggedId = finalDraggedId,
                        itemHeights = itemHeights,
                        finalDropIndex = finalDropIndex,
                        startIdx = startIdx,
                        settleOffsetAnim = settleOffsetAnim,
                        onItemsReordered = onItemsReordered,
                        dragOffset = dragOffset,
                        autoScrollOffset = autoScrollOffset,
                        currentItems = currentItems,
                        targetDropIndex = targetDropIndex,
                        isSettlingDrop = isSettlingDrop,
                        draggedItemId = draggedItemId,
                        isInternalReorder = isInternalReorder
                    )
                }
            }
            // result != null -> pointer lifted or moved past touch slop before the long press
        }
    }
}
