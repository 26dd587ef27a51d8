/*
 * A medium standard card that reuses PlainImageCardView's rendering with its own layout and takes
 * its image from the first image entry, preferring the thumbnail. It has only a Context
 * constructor, so it is created from code and not inflated from XML.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import sg.com.selsadex.android.card.R
import sg.com.selsadex.platformdata.models.cards.CardData

class StandardMediumCardView(context: Context) : PlainImageCardView(context) {
    override val layout: Int
        get() = R.layout.gambit_standard_medium_card_image

    override fun getImageUrl(data: CardData): String {

        // Example: a first entry with an empty thumbnail and url "a" gives "a". No entries, or a
        // null or empty url, give an empty string.
        return if (data.imageUrls.firstOrNull() != null) {
            if (data.imageUrls.first().thumbnail.isNotEmpty()) {
                data.imageUrls.first().thumbnail
            } else {
                if (data.imageUrls.first().url.isNullOrEmpty())
                    ""
                else
                    data.imageUrls.first().url
            }
        } else ""
    }
}
