/*
 * Dp extension helpers for pixel conversion and proportional scaling.
 */
package sg.com.selsadex.commonutil.screen

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Dp.toPixels(density: Density): Int =
    with(density) {
        roundToPx()
    }

fun Dp.percentage(percentage: Float): Dp {
    // Multiplies by the raw factor rather than a percent, so 0.5f turns 200.dp into 100.dp.
    return Dp(this.value * percentage)
}
