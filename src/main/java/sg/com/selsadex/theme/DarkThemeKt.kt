/*
 * Resolves a DarkMode setting to whether dark colors apply; only FOLLOW_SYSTEM depends on the
 * device's current night setting.
 */
package sg.com.selsadex.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

@Composable
@ReadOnlyComposable
fun useDarkTheme(darkMode: DarkMode): Boolean = when (darkMode) {
    DarkMode.FOLLOW_SYSTEM -> isSystemInDarkTheme()
    DarkMode.ALWAYS_DARK -> true
    DarkMode.ALWAYS_LIGHT -> false
}
