/*
 * Declares the composition locals behind AppTheme and the composable that fills them. It picks
 * colors from the dark flag, dimensions from the tablet flag and orientation, and typography from
 * the font size level, then provides all three to its content. The locals' defaults apply when no
 * AppTheme encloses the reader.
 */
@file:JvmName("ThemeKt")

package sg.com.selsadex.theme

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.booleanResource
import sg.com.selsadex.theme.colors.ThemeColors

/**
 * With static locals, a changed value recomposes everything under the provider, not only the
 * readers.
 */
val colorsLocal = staticCompositionLocalOf<AppThemeColors> {
    AppThemeColors(ThemeColors.Type.LIGHT)
}

val dimensionsLocal = staticCompositionLocalOf { defaultDimensions }
val typographyLocal = staticCompositionLocalOf {
    ZaobaoTypography(1)
}

@Composable
fun AppTheme(
    isDark: Boolean = isSystemInDarkTheme(),
    isTablet: Boolean = booleanResource(R.bool.isTablet),
    fontSizeLevel: Int = 1,
    content: @Composable () -> Unit
) {
    var themeColors = if (isDark) AppThemeColors(ThemeColors.Type.DARK) else AppThemeColors(ThemeColors.Type.LIGHT)

    val config = LocalConfiguration.current
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Example: a tablet in landscape gets SW600LandscapeDimensions, while a phone gets
    // defaultDimensions in either orientation.
    val dimensions = if (isTablet) {
        if (isLandscape) SW600LandscapeDimensions else SW600PortraitDimensions
    } else {
        defaultDimensions
    }
    CompositionLocalProvider(
        colorsLocal provides themeColors,
        dimensionsLocal provides dimensions,
        typographyLocal provides ZaobaoTypography(fontSizeLevel),
        content = content
    )
}
