/*
 * Lays out a horizontal slider inside BoxWithConstraints. The pixel width from the constraints
 * drives a remembered pixel offset, a drag state and a value change handler, and the given value
 * is kept in sync with that offset. The caller's track is emitted first, followed by a Box that
 * takes press and drag gestures and hosts the caller's thumb, so the thumb draws over the track.
 * When a drag stops, the fling velocity reaches the latest SliderValueChangeHandler through
 * rememberUpdatedState.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection

import kotlin.ranges.ClosedFloatingPointRange

import kotlinx.coroutines.CoroutineScope

import sg.com.selsadex.app.views.compose.DragOffsetHandler

internal class SphSliderContent2(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val value: Float,
    private val steps: List<Float>,
    private val onValueChangeFinished: (() -> Unit)?,
    private val size: DpSize,
    private val trackContent: @Composable (Modifier, Float, MutableInteractionSource, List<Float>, Boolean) -> Unit,
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val isVertical: Boolean,
    private val updatedOnChange: State<((Float) -> Unit)?>,
    private val thumbContent: @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val widthPx = scope.constraints.maxWidth.toFloat()
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // The value is clamped to the range first, so the fraction is computed from an in-range
        // value even when value lies outside valueRange.
        val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)
        val fraction = calcFraction(valueRange.start, valueRange.endInclusive, coercedValue)
        val coroutineScope = rememberCoroutineScope()

        // Offset state for dragging - stores value in pixels and is mapped directly to thumb position
        val offset = remember { mutableStateOf(scale(valueRange.start, valueRange.endInclusive, value, 0f, widthPx)) }
        // Drag state
        val dragState = remember(widthPx, valueRange) {
            // The drag state is rebuilt when the width or range changes, so its handler uses the
            // current width. The offset state above is remembered without keys and keeps its value
            // across these rebuilds.
            SliderDragState(DragOffsetHandler(offset, widthPx, updatedOnChange, valueRange))
        }
        // Calculate new value from offset in pixels
        val valueAction = remember(valueRange, widthPx) { sphSliderValueAction(valueRange, widthPx) }
        // Update offset when value changes
        syncValueState(scale = valueAction, valueRange = valueRange, offset = offset, value = value)
        // A new handler is built when ticks, width, coroutine scope, drag state or the finish
        // callback change. The offset state it reads stays the same object across recompositions.
        val valueChangeHandler = remember(steps, widthPx, coroutineScope, dragState, onValueChangeFinished) {
            SliderValueChangeHandler(offset, steps, widthPx, coroutineScope, dragState, onValueChangeFinished)
        }
        // Holding the handler in updated state lets the press modifier and the drag stop action
        // read the newest handler without being recreated.
        val currentOnValueChange = rememberUpdatedState(valueChangeHandler)

        // The thumb's start padding in Dp is the width left after one thumb, times fraction. For
        // example, a max width of 200.dp, a thumb of 20.dp and a fraction of 0.5 give 90.dp.
        val thumbPxInput = with(scope) { (maxWidth - size.width) * fraction }

        // Track is inset by half the thumb width on each side
        val inactiveTrackModifier = Modifier
            .padding(horizontal = size.width / 2)
            .fillMaxWidth()

        // Render track
        trackContent(inactiveTrackModifier, fraction, interactionSource, steps, enabled)

        // Press handling gets the same drag state, offset and updated handler as the draggable, so
        // taps and drags move the same offset.
        val pressModifier = Modifier.sliderPressModifier(
            dragState,
            interactionSource,
            widthPx,
            isRtl,
            offset,
            currentOnValueChange,
            enabled,
        )

        // Hands the fling velocity to the latest value change handler when a drag ends
        val dragStopAction: suspend CoroutineScope.(Float) -> Unit = remember(currentOnValueChange) {
            { velocity -> currentOnValueChange.value.invoke(velocity) }
        }

        // startDragImmediately follows isDragging, so a drag that is already under way keeps
        // control without waiting for touch slop. reverseDirection flips the deltas under a
        // right-to-left layout.
        val sliderDraggable = Modifier.draggable(
            state = dragState,
            orientation = Orientation.Horizontal,
            enabled = enabled,
            interactionSource = interactionSource,
            startDragImmediately = dragState.isDragging.value,
            onDragStopped = dragStopAction,
            reverseDirection = isRtl,
        )

        // In vertical mode the gesture area takes the full available height; otherwise it takes
        // the thumb's height. Press handling comes before dragging in the chain.
        val sliderTapModifier = Modifier
            .fillMaxWidth()
            .height(if (isVertical) scope.maxHeight else size.height)
            .then(pressModifier)
            .then(sliderDraggable)

        // Content is aligned to the start and centered vertically, so the thumb's start padding
        // alone sets its horizontal position.
        Box(modifier = sliderTapModifier, contentAlignment = Alignment.CenterStart) {
            val thumbPx = thumbPxInput

            // Thumb
            val thumbModifier = Modifier
                .padding(start = thumbPx)
                .size(size)
                .hoverable(interactionSource)

            // Render thumb content
            thumbContent(thumbModifier, thumbPx, interactionSource, enabled, size)
        }
    }
}
