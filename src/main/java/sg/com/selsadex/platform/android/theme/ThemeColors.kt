package sg.com.selsadex.platform.android.theme

import androidx.compose.ui.graphics.Color

/**
 * A palette fixed at construction to light or dark; color picks the value for that type.
 */
abstract class ThemeColors(val type: Type) {

    fun color(lightColor: Color, darkColor: Color): Lazy<Color> =
        lazy { if (type == Type.DARK) darkColor else lightColor }

    enum class Type {
        LIGHT, DARK
    }
}
