/*
 * Article card for search results; after the parent renders, it overwrites the date text with the
 * published date.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import sg.com.selsadex.platformdata.models.cards.CardData

class StSearchResultCardView(context: Context) : RegularArticleCardView(context) {
    override fun render(data: CardData) {
        super.render(data)
        dateView.text = data.publishedDate
    }

}
