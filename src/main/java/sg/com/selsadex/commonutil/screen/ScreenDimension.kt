/*
 * Composable helpers that read the current Configuration's screen size in dp and classify it.
 * Width buckets come from Material 3 WindowSizeClass, while narrowness and foldable-like shapes
 * are judged from the raw width, the height and their ratio. The @ReadOnlyComposable functions
 * only read LocalConfiguration, so they must be called during composition. The
 * WindowWidthSizeClass extensions are plain functions that can run anywhere.
 */
package sg.com.selsadex.commonutil.screen

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Window size class (see [WindowWidthSizeClass]) computed from the current
 * configuration's screen width and height.
 */
@Composable
@ReadOnlyComposable
fun getWindowSizeClass(): WindowSizeClass {
    val config = LocalConfiguration.current
    // screenWidthDp is an Int count of dp, wrapped as Dp so that calculateFromSize can bucket it.
    val widthDp = Dp(config.screenWidthDp.toFloat())
    val heightDp = Dp(config.screenHeightDp.toFloat())
    val windowSize = DpSize(widthDp, heightDp)
    return WindowSizeClass.calculateFromSize(windowSize)
}

fun WindowWidthSizeClass.isCompact(): Boolean {
    return this == WindowWidthSizeClass.Compact
}

/**
 * Matches on the width class alone; orientation is never checked.
 */
fun WindowWidthSizeClass.isPortraitTablet(): Boolean {
    return this == WindowWidthSizeClass.Medium
}

/**
 * Matches on the width class alone; orientation is never checked.
 */
fun WindowWidthSizeClass.isLandscapeTablet(): Boolean {
    return this == WindowWidthSizeClass.Expanded
}

@Composable
@ReadOnlyComposable
fun isCompact(): Boolean {
    return getWindowSizeClass().widthSizeClass.isCompact()
}

@Composable
@ReadOnlyComposable
fun getScreenWidth() = LocalConfiguration.current.screenWidthDp

@Composable
@ReadOnlyComposable
fun getScreenHeight() = LocalConfiguration.current.screenHeightDp

@Composable
@ReadOnlyComposable
fun getLargerScreenDimension() = maxOf(getScreenWidth(), getScreenHeight())

@Composable
@ReadOnlyComposable
fun getSmallerScreenDimension() = minOf(getScreenWidth(), getScreenHeight())

@Composable
@ReadOnlyComposable
fun isAspectRatioSmall(): Boolean {
    // integer division: height/width ratios below 2 count as small
    val ratio = getScreenHeight() / getScreenWidth()
    // For example, 640 high by 360 wide gives 1 and counts as small, while 780 by 360 gives 2 and
    // does not.
    return ratio < 2
}

@Composable
@ReadOnlyComposable
fun isCompactFoldable(): Boolean {
    // True only for a compact width whose height is less than twice that width.
    return getWindowSizeClass().widthSizeClass.isCompact() && isAspectRatioSmall()
}

@Composable
@ReadOnlyComposable
fun isScreenWidthVeryNarrow(): Boolean {
    val screenWidth = getScreenWidth().dp
    // Compares in dp, so a 320dp screen is very narrow and a 360dp one is not.
    return screenWidth < 350.dp
}

@Composable
@ReadOnlyComposable
fun isCurrentScreenTablet(): Boolean {
    // Medium and Expanded widths both count as tablet here.
    return getWindowSizeClass().widthSizeClass != WindowWidthSizeClass.Compact
}

fun <T> WindowWidthSizeClass.getCompactOrRegularValue(
    compactValue: T,
    regularValue: T,
): T {
    val value =
        when {
            // Medium width also takes compactValue, so only Expanded gets regularValue.
            isCompact() || isPortraitTablet() -> compactValue
            else -> regularValue
        }
    return value
}
