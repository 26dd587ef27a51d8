/*
 * Renders card data into the end-of-feed card view; the holder wires no clicks, so this card never
 * reports any to a listener.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.EndOfFeedCardView
import sg.com.selsadex.platformdata.models.cards.CardData

internal class EndOfFeedCardViewHolder
constructor(private val endOfFeedCardView: EndOfFeedCardView) : BaseCardViewHolder(endOfFeedCardView){

    override fun bind(data: CardData) {
        endOfFeedCardView.render(data)
    }

}
