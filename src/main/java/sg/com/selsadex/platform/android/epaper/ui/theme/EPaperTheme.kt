/*
 * Exposes the current theme colours to composables by reading the localColors composition local.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object EPaperTheme {
    val colors: EPaperThemeColors
        @Composable
        @ReadOnlyComposable
        get() = localColors.current
}
