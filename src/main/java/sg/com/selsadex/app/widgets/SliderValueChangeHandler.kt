/*
 * Handles the end of a slider gesture. The stored offset is passed through snapValueToTick over
 * 0..maxValue; if that changes it, sliderGestureEnd runs in scope with the old and new positions
 * and the incoming value.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SliderValueChangeHandler(
    private val currentValue: MutableState<Float>,
    private val ticks: List<Float>,
    private val maxValue: Float,
    private val scope: CoroutineScope,
    private val dragState: SliderDragState,
    private val onGestureEnd: (() -> Unit)?,
) : Function1<Float, Unit> {
    override fun invoke(newValue: Float) {
        val previousSnapped = currentValue.value
        val newSnapped = snapValueToTick(previousSnapped, ticks, 0f, maxValue)
        if (previousSnapped != newSnapped) {
            scope.launch { sliderGestureEnd(dragState, previousSnapped, newSnapped, newValue, onGestureEnd) }
        } else if (!dragState.isDragging.value) {
            // When nothing needs to move and no drag is in progress, the finish callback fires at
            // once without a coroutine.
            onGestureEnd?.invoke()
        }
    }
}
