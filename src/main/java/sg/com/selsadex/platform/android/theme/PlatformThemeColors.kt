package sg.com.selsadex.platform.android.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * The colours a PlatformTheme provides: the module's own, and the Material scheme of the same type.
 */
open class PlatformThemeColors(type: ThemeColors.Type) : ThemeColors(type) {
    open val material: ColorScheme = if (type == ThemeColors.Type.DARK) darkColorScheme() else lightColorScheme()
}
