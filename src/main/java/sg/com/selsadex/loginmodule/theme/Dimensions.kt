/*
 * Defines the size values for text, padding and the quota-exceeded layout as one class with
 * defaults. The default set serves phones. A second set for screens 600dp wide and up overrides
 * only a few paddings, and every other value stays at its default.
 */
package sg.com.selsadex.loginmodule.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Dimension properties to be used in the app.
 */
class Dimensions(
    val text_h1: TextUnit = 24.sp,
    val text_h2: TextUnit = 20.sp,
    val text_h3: TextUnit = 18.sp,
    val text_h4: TextUnit = 16.sp,
    val text_body1: TextUnit = 14.sp,
    val text_body2: TextUnit = 12.sp,
    val padding_tiny: Dp = 4.dp,
    val padding_small: Dp = 6.dp,
    val padding_normal: Dp = 8.dp,
    val padding_medium: Dp = 16.dp,
    val padding_large: Dp = 24.dp,
    val padding_xlarge: Dp = 32.dp,
    val dimen1: Dp = 1.dp,
    val dimen2: Dp = 2.dp,
    val dimen4: Dp = 4.dp,
    val dimen6: Dp = 6.dp,
    val dimen8: Dp = 8.dp,
    val dimen10: Dp = 10.dp,
    val dimen16: Dp = 16.dp,
    val dimen20: Dp = 20.dp,
    val dimen30: Dp = 30.dp,
    val dimen42: Dp = 42.dp,
    val quotaExceededButtonHeight: Dp = 53.dp,
    val quotaExceededDeviceRowHeight: Dp = 70.dp,
    val quotaExceededDeviceItemHeight: Dp = 62.dp,
    val quotaExceededVerticalMargin: Dp = 24.dp,
)

/**
 * Phone values; also the fallback of localDimens when no theme provides one.
 */
val defaultDimensions = Dimensions()

/**
 * Only three values grow here: padding_medium goes from 16 to 24dp, padding_large from 24 to 32dp,
 * and quotaExceededVerticalMargin from 24 to 32dp.
 */
val sW600Dimensions = Dimensions(
    padding_medium = 24.dp,
    padding_large = 32.dp,
    quotaExceededVerticalMargin = 32.dp,
)
