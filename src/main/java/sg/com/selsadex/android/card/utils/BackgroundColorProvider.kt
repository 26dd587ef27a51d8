package sg.com.selsadex.android.card.utils

import android.graphics.Color
import sg.com.selsadex.android.card.R

/**
 * Class to provide modified colors to cards data model.
 */
object BackgroundColorProvider {

    /**
     * Adjusts the background color based on the provided color code.
     *
     * @param backgroundColor The color code to adjust.
     * @return The adjusted background color.
     */
    fun adjustColor(backgroundColor: String): Int {
        // Exact, case-sensitive match. The listed codes return a drawable resource id, anything
        // else a color int, and parseColor throws on an unparseable string.
        return when (backgroundColor) {
            "#33B6C8CD", "#33EFF3F4" -> R.drawable.bg_card_subscriber
            "#F4F5F7" -> R.drawable.bg_card_horizontal_title
            else -> Color.parseColor(backgroundColor)
        }
    }
}
