/*
 * Provides one callable object for two Compose uses, chosen by which constructor ran. One use
 * turns pull-to-refresh state into a vertical content offset. The other applies a slider drag
 * delta and reports the result. Both constructors fill the same fields with different types, and
 * invoke casts them back according to mode.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

import sg.com.selsadex.app.widgets.scale

/**
 * Callback with two modes: mode 0 computes the vertical offset of the pull-to-refresh content,
 * mode 1 applies a slider drag delta and reports the scaled value.
 */
@Suppress("UNCHECKED_CAST")
class RefreshOffsetOrSliderDragCallback : Function1<Any?, Any?> {
    val mode: Int
    val target: Any?
    val size: Float
    val extra: Any?
    val state: MutableState<*>

    constructor(
        listState: LazyListState?,
        horizontalAdjustment: Float,
        animatable: Animatable<*, *>,
        refreshState: MutableState<*>
    ) {
        mode = 0
        this.target = listState
        this.size = horizontalAdjustment
        this.extra = animatable
        this.state = refreshState
    }

    constructor(
        sliderPosition: MutableState<*>,
        maxPosition: Float,
        onValueChange: State<*>,
        valueRange: ClosedFloatingPointRange<Float>
    ) {
        mode = 1
        this.state = sliderPosition
        this.size = maxPosition
        this.target = onValueChange
        this.extra = valueRange
    }

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // The refresh branch ignores arg, and the shared state must hold a RefreshState or
                // the cast throws.
                val value = state.value as RefreshState
                val adjustment = size
                val offset: IntOffset
                if (value == RefreshState.REFRESHING) {
                    val listState = target as LazyListState?
                    if (listState != null) {
                        val firstVisibleItemIndex = listState.firstVisibleItemIndex
                        val firstVisibleItemScrollOffset = listState.firstVisibleItemScrollOffset
                        // While refreshing, the offset follows the list: with the first item at
                        // index 0 and scrolled 30 px, it is (0, -30); once the first item is off
                        // screen, it is the truncated adjustment, negated.
                        offset = IntOffset(
                            0,
                            -(if (firstVisibleItemIndex != 0) adjustment.toInt() else firstVisibleItemScrollOffset)
                        )
                    } else {
                        offset = IntOffset(0, 0)
                    }
                } else {
                    val animatedValue = ((extra as Animatable<*, *>).value as Number).toFloat()
                    // Each value is rounded before the subtraction, so an animated 120.6 with an
                    // adjustment of 40.4 gives 121 - 40 = 81.
                    offset = IntOffset(0, animatedValue.roundToInt() - adjustment.roundToInt())
                }
                return offset
            }
            else -> {
                val delta = arg as Float
                val position = state as MutableState<Float>
                val maxPosition = size
                // Clamps the stored position to 0..maxPosition, so 90 plus a delta of 20 with a
                // max of 100 stores 100. A negative maxPosition makes coerceIn throw.
                position.value = (position.value + delta).coerceIn(0.0f, maxPosition)
                // The callback is read from the State on every drag, so the newest lambda passed
                // in is the one called.
                val onValueChange = (target as State<(Float) -> Unit>).value
                val currentPosition = position.value
                val range = extra as ClosedFloatingPointRange<Float>
                // scale gets the clamped position with bounds 0 and maxPosition plus the range
                // ends, and onValueChange receives its result.
                onValueChange(scale(0.0f, maxPosition, currentPosition, range.start, range.endInclusive))
                return Unit
            }
        }
    }
}
