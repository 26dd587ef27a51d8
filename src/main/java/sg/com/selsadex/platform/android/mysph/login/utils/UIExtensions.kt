/*
 * Scales the screen's dp height or width by a factor and rounds the result to a whole number.
 */
package sg.com.selsadex.platform.android.mysph.login.utils

import android.content.res.Configuration

import androidx.compose.ui.unit.Dp

import kotlin.math.roundToInt

fun Configuration.getScreenHeightDpPercent(percent: Float): Float {
    return this.screenHeightDp.percentageOfDp(percent)
}

fun Configuration.getScreenWidthDpPercent(percent: Float): Float {
    return this.screenWidthDp.percentageOfDp(percent)
}

fun Int.percentageOfDp(percentage: Float): Float {
    // Example: 731 times 0.3f is 219.3, which rounds to 219 and returns as 219.0; Dp only wraps
    // the float here.
    return Dp((this * percentage).roundToInt().toFloat()).value
}
