/*
 * Scales Dp values by a fraction and converts Dp to whole pixels for a given density.
 */
package sg.com.selsadex.platform.android.commonutil.screen

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * The argument is a fraction, not a percent: 200.dp with 0.5f gives 100.dp.
 */
fun Dp.percentage(percentage: Float): Dp {
    return this * percentage
}

fun Dp.toPixels(density: Density): Int {
    return with(density) {
        this@toPixels.roundToPx()
    }
}
