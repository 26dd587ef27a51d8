/*
 * Classifies the current screen from Compose's LocalConfiguration and picks layout values from the
 * result. Most helpers turn the screen size in dp into a WindowSizeClass and compare its width
 * class. The value pickers then return one of the caller's arguments based on that comparison.
 * Every composable helper here is read-only and only reads configuration.
 */
package sg.com.selsadex.platform.android.commonutil.screen

import android.content.res.Configuration
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

/**
 * Window width size classes are used to decide on the layout.
 * The values used are as follows:
 * COMPACT - Phones and Foldable (unfolded and folded)
 * MEDIUM - Tablets portrait
 * EXPANDED - Tablets landscape
 */

fun WindowWidthSizeClass.isCompact() = this == WindowWidthSizeClass.Compact

fun WindowWidthSizeClass.isPortraitTablet() = this == WindowWidthSizeClass.Medium

fun WindowWidthSizeClass.isLandscapeTablet() = this == WindowWidthSizeClass.Expanded

@Composable
@ReadOnlyComposable
fun getWindowSizeClass(): WindowSizeClass {
    val configuration = LocalConfiguration.current
    val width = configuration.screenWidthDp.dp
    val height = configuration.screenHeightDp.dp
    // The height class is also computed here, but the helpers in this file only use
    // widthSizeClass.
    return WindowSizeClass.calculateFromSize(DpSize(width = width, height = height))
}

/**
 * Medium is grouped with Compact, so a portrait tablet gets the compact value. This differs from
 * isCurrentScreenTablet, which counts Medium as a tablet.
 */
fun <T> WindowWidthSizeClass.getCompactOrRegularValue(compact: T, regular: T): T {
    return when (this) {
        WindowWidthSizeClass.Compact,
        WindowWidthSizeClass.Medium -> compact

        else -> regular
    }
}

@Composable
@ReadOnlyComposable
fun isCompact(): Boolean {
    return getWindowSizeClass().widthSizeClass.isCompact()
}

@Composable
@ReadOnlyComposable
fun isCurrentScreenTablet(): Boolean {
    // Use Compact not device type
    return getWindowSizeClass().widthSizeClass != WindowWidthSizeClass.Compact
}

@Composable
@ReadOnlyComposable
fun isPortraitTablet(): Boolean {
    return getWindowSizeClass().widthSizeClass.isPortraitTablet()
}

@Composable
@ReadOnlyComposable
fun <T> getCompactOrTabletValue(compact: T, tablet: T): T {
    return when (isCurrentScreenTablet()) {
        true -> tablet
        false -> compact
    }
}

@Composable
@ReadOnlyComposable
fun <T> getCompactOrTabletWithOrientationValue(compact: T, landscapeTablet: T, portraitTablet: T): T {
    val configuration = LocalConfiguration.current
    return when (isCurrentScreenTablet()) {
        false -> compact
        // Any orientation other than landscape, including square or undefined, gets the portrait
        // value.
        true -> when (configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> landscapeTablet
            else -> portraitTablet
        }
    }
}

@Composable
@ReadOnlyComposable
fun getSmallerScreenDimension(): Int {
    // Values are in dp, not pixels; a 411x891 screen gives 411.
    return min(getScreenWidth(), getScreenHeight())
}

@Composable
@ReadOnlyComposable
fun getLargerScreenDimension(): Int {
    return max(getScreenWidth(), getScreenHeight())
}

@Composable
@ReadOnlyComposable
fun getScreenWidth(): Int {
    return LocalConfiguration.current.screenWidthDp
}

@Composable
@ReadOnlyComposable
fun getScreenHeight(): Int {
    return LocalConfiguration.current.screenHeightDp
}

@Composable
@ReadOnlyComposable
fun isScreenWidthVeryNarrow(): Boolean = getScreenWidth().dp < 350.dp

@Composable
@ReadOnlyComposable
fun isAspectRatioSmall(): Boolean {
    // Integer division truncates: height 800 by width 400 gives 2 (false), while 780 by 400 gives
    // 1 (true), so only ratios under 2:1 count as small.
    return getScreenHeight() / getScreenWidth() < 2
}

@Composable
@ReadOnlyComposable
fun isCompactFoldable(): Boolean {
    // True for a compact-width screen whose height is under twice its width, such as 400x780 dp.
    return getWindowSizeClass().widthSizeClass.isCompact() && isAspectRatioSmall()
}
