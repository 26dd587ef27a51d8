/*
 * Holds two composable lambdas that draw a settings slider's track and thumb. Each accepts the
 * slider's full argument list but reads only the modifier and, for the track, the progress
 * fraction. Colours and sizes come from AppTheme, so the progress bar and the thumb share one
 * colour.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.theme.AppTheme

// Slider track: a full-width background bar with the progress bar drawn over it up to the given fraction.
internal val settingSliderTrack: @Composable (Modifier, Float, MutableInteractionSource, List<Float>, Boolean) -> Unit = @Composable { modifier, fraction, _, _, _ ->
    Box(
        modifier = Modifier
            .padding(vertical = AppTheme.dimens.padding_xlarge)
            .height(AppTheme.dimens.settingSliderHeight)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, so it sits beneath the progress bar. Nothing here sets its width, so that
        // comes only from the caller's modifier chained at the end. RoundedCornerShape(100) gives
        // fully rounded ends.
        Spacer(
            Modifier
                .background(AppTheme.colors.settingsAppearanceSeekbarColor, RoundedCornerShape(100))
                .fillMaxHeight()
                .then(modifier)
        )
        // Drawn second, so it covers the background bar. fillMaxWidth(fraction) takes that share
        // of the Box width: 0.25 on a 200dp track gives 50dp, and 0 draws nothing.
        Spacer(
            Modifier
                .background(AppTheme.colors.settingsAppearanceProgressbarColor, RoundedCornerShape(100))
                .fillMaxHeight()
                .fillMaxWidth(fraction)
                .then(modifier)
        )
    }
}

// Slider thumb: a 20dp circle in the progress bar colour.
internal val settingSliderThumb: @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit = @Composable { thumbModifier, _, _, _, _ ->
    Spacer(
        thumbModifier
            .background(AppTheme.colors.settingsAppearanceProgressbarColor, CircleShape)
            .width(20.dp)
            .height(20.dp)
    )
}
