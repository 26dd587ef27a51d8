/*
 * Builds a slider's accessibility semantics. The node is marked disabled only when enabled is
 * false, and a set-progress action backed by SliderSnapHandler is always registered with the
 * range, step count, ticks, current value and change callback.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress

import kotlin.ranges.ClosedFloatingPointRange

internal class SliderSemanticsApplier(
    private val enabled: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val ticks: List<Float>,
    private val value: Float,
    private val onProgressChange: (Float) -> Unit,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        if (!enabled) semantics.disabled()
        semantics.setProgress(action = SliderSnapHandler(valueRange, steps, ticks, value, onProgressChange))
    }
}
