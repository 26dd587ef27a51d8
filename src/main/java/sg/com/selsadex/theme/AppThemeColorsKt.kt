/*
 * Builds Material 3 light and dark color schemes from color constants. Only the dark scheme sets
 * background, so the light scheme keeps the library default.
 */
package sg.com.selsadex.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

val lightColorScheme = lightColorScheme(
    primary = primaryColor,
    onPrimary = onPrimaryColor,
    secondary = secondaryColor,
    onSecondary = onSecondary,
    surface = surfaceColor,
    onSurface = onSurfaceColor,
)
val darkColorScheme = darkColorScheme(
    primary = primaryColorNight,
    onPrimary = onPrimaryColorNight,
    secondary = secondaryColorNight,
    onSecondary = onSecondaryNight,
    surface = surfaceColorNight,
    onSurface = onSurfaceColorNight,
    background = backgroundColorNight,
)
