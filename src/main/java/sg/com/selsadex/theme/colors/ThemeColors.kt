/*
 * Base for palettes that choose between a light and a dark colour, or a list of colours, using the
 * type fixed at construction. Each color call returns a Lazy, so the choice is made on first
 * access and then cached.
 */
package sg.com.selsadex.theme.colors

import androidx.compose.ui.graphics.Color

abstract class ThemeColors(
    val type: Type
) {

    fun color(
        light: List<Color>,
        dark: List<Color>
    ): Lazy<List<Color>> {
        return lazy {
            when (type) {
                Type.DARK -> {
                    dark
                }
                else -> {
                    light
                }
            }
        }
    }

    fun color(
        light: Color,
        dark: Color
    ): Lazy<Color> {
        return lazy {
            when (type) {
                Type.DARK -> {
                    dark
                }
                else -> {
                    light
                }
            }
        }
    }

    enum class Type {
        LIGHT, DARK
    }
}
