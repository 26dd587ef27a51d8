/*
 * A pointer input handler that runs tap gesture detection with a SliderPressAction as its onPress
 * callback. It passes on the drag state, interaction source, value and offset states, the enabled
 * flag and maxPx.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * enabled and maxPx are plain values fixed when the handler is built, while the three State
 * holders keep giving current values.
 */
class SliderPressGestureHandler(
    val draggableState: DraggableState,
    val interactionSource: MutableInteractionSource,
    val valueState: State<Float>,
    val enabled: Boolean,
    val maxPx: Float,
    val offsetState: State<Float>
) : PointerInputEventHandler {
    /**
     * detectTapGestures suspends and keeps handling gestures until the pointer input coroutine is
     * cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = SliderPressAction(
                draggableState,
                interactionSource,
                valueState,
                enabled,
                maxPx,
                offsetState
            )
        )
    }
}
