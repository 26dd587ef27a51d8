/*
 * Picks the image URL for a card: the first image's thumbnail, else its full URL, else an empty
 * string when both are empty or there are no images.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import sg.com.selsadex.platformdata.models.cards.CardData

class StandardMediumStackedView(context: Context) : PlainImageCardView(context) {

    override fun getImageUrl(data: CardData): String {
        return data.imageUrls.firstOrNull()?.let {
            when {
                it.thumbnail.isNotEmpty() -> it.thumbnail
                it.url.isNotEmpty() -> it.url
                else -> ""
            }
        }.orEmpty()
    }
}
