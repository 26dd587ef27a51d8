/*
 * Holds two composable lambdas shaped like a slider's track and thumb slots. Each forwards its
 * arguments unchanged to DefaultTrack or DefaultThumb, so they can be passed wherever such slot
 * functions are expected.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

object SphSliderLambda {
    /**
     * Arguments go to DefaultTrack positionally, so its parameters must keep this order of
     * modifier, value, interaction source, tick fractions and enabled.
     */
    val sliderTrackLambda: @Composable (
        modifier: Modifier,
        value: Float,
        interactionSource: MutableInteractionSource,
        tickFractions: List<Float>,
        enabled: Boolean,
    ) -> Unit = { modifier, value, interactionSource, tickFractions, enabled ->
        DefaultTrack(
            modifier,
            value,
            interactionSource,
            tickFractions,
            enabled
        )
    }

    /**
     * The thumb lambda also forwards positionally, with thumbSize last, so DefaultThumb must take
     * its parameters in this same order.
     */
    val sliderThumbLambda: @Composable (
        modifier: Modifier,
        offset: Dp,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        thumbSize: DpSize,
    ) -> Unit = { modifier, offset, interactionSource, enabled, thumbSize ->
        DefaultThumb(
            modifier,
            offset,
            interactionSource,
            enabled,
            thumbSize
        )
    }
}
