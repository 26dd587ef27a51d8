/*
 * Binds a metadata card by rendering the data into its view, and registers no click handling.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.MetaDataCardView
import sg.com.selsadex.platformdata.models.cards.CardData

class MetaDataViewHolder(
    private val cardView: MetaDataCardView
) : BaseCardViewHolder(cardView) {

    override fun bind(data: CardData) {
        cardView.render(data)
    }
}
