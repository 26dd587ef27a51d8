/*
 * Chooses a light or dark color set from the caller's factory, exposes it through the caller's
 * composition local, and passes its Material scheme to MaterialTheme wrapping the content.
 */
package sg.com.selsadex.platform.android.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal

@Composable
fun <T : PlatformThemeColors> PlatformTheme(
    themeColors: (ThemeColors.Type) -> T,
    localColors: ProvidableCompositionLocal<T>,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // When darkTheme is not passed, it follows the system setting, so the factory receives DARK or
    // LIGHT.
    val colors: T = if (darkTheme) themeColors(ThemeColors.Type.DARK) else themeColors(ThemeColors.Type.LIGHT)

    CompositionLocalProvider(
        localColors provides colors,
    ) {
        MaterialTheme(
            colorScheme = colors.material,
            content = content,
        )
    }
}
