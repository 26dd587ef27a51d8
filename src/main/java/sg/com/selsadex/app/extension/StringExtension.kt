package sg.com.selsadex.app.extension

import android.graphics.Color

/**
 * Converts a String color code to its Color Int value.
 *
 * @return Color Int value, or null if the color code can't be parsed
 */
val String.asColor: Int?
    get() = try {
        // Accepts hex forms such as "#RRGGBB" and "#AARRGGBB".
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        // Unparseable input makes parseColor throw, reported here as null.
        null
    } catch (e: IndexOutOfBoundsException) {
        // Empty input makes parseColor throw on its first character, reported here as null.
        null
    }
