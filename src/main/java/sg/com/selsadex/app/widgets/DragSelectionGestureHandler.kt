package sg.com.selsadex.app.widgets

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.floor

/**
 * DragSelectionGestureHandler.
 *
 * This class implements a `PointerInputEventHandler` [PointerInputEventHandler] that detects only
 * drag gestures across a row of [segmentLabels] entries. While dragging, the handler updates
 * [indexState] to the segment currently under the pointer and invokes [onSegmentDrag] for each
 * index change.
 *
 * Detection details:
 * - The segment index is computed from the current drag x position and the composable's width
 *   using the formula: floor((position / width) * segmentLabels.count()).
 * - If the newly computed index differs from [indexState], the state is updated and
 *   [onSegmentDrag] is called with the new index. No callback is invoked when the index does not change.
 *
 * @param indexState A [MutableIntState] updated with the segment index under the pointer during drags.
 * @param segmentLabels The labels in the segmented control.
 * @param selectedSegmentIndex State object holding the selected segment index.
 * @param onSegmentDrag The callback to invoke when value changes.
 */
class DragSelectionGestureHandler(
    private val indexState: MutableIntState,
    private val segmentLabels: List<String>,
    private val selectedSegmentIndex: MutableIntState,
    private val onSegmentDrag: (Int) -> Unit,
) : PointerInputEventHandler {
    /**
     * Only onDrag does anything. A tap without movement never changes indexState or calls
     * onSegmentDrag. selectedSegmentIndex is not read here.
     */
    override suspend fun PointerInputScope.invoke() {
        // With a width of 300 and 3 labels, x = 150 gives floor(1.5) = 1. The index is clamped to
        // the label range, so a drag past the left edge gives 0 and a drag past the right edge
        // gives 2 before reaching indexState and onSegmentDrag.
        detectDragGestures(
            onDragStart = { _ ->
                // Do nothing if the drag were to start.
            },
            onDragEnd = {
                // Triggers nothing on drag end.
            },
            onDrag = { change, _ ->
                // Computes the segment index under the current pointer position.
                val gridWidth = size.width
                val xPosition = change.position.x
                val updatedIndexValue = floor((xPosition / gridWidth) * segmentLabels.count()).toInt()
                    .coerceAtMost(segmentLabels.lastIndex)
                    .coerceAtLeast(0)

                // Updates the state if the user selection changes.
                if (indexState.intValue != updatedIndexValue) {
                    // indexState is written before the callback runs, so onSegmentDrag can already
                    // read the new value from it.
                    indexState.intValue = updatedIndexValue

                    // Triggers the callback _only_ if the user selection is different than the previous one [indexState].
                    onSegmentDrag(updatedIndexValue)
                }
            },
        )
    }
}
