package sg.com.selsadex.appbt.extension

import android.graphics.Color

/**
 * Null when Color.parseColor rejects the text; "#FF0000" yields an Int.
 */
val String.asColor: Int?
    get() {
        var color: Int? = null

        try {
            color = Color.parseColor(this)
        } catch (_: IllegalArgumentException) {
            // Not a parseable colour string; null is returned
        } catch (_: IndexOutOfBoundsException) {
            // An empty string; null is returned
        }

        return color
    }
