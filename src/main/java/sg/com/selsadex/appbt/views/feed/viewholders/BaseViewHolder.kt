package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.CardDataListExtra
import sg.com.selsadex.platformdata.models.feed.FeedData

/**
 * Base view holder class that introduces bind method.
 *
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** This method binds the data to its view */
    abstract fun bind(list: List<CardData>)

    /**
     * Non-null only for horizontal, stack or carousel containers. See setCardDataListExtra.
     */
    var cardDataListExtra: CardDataListExtra? = null

    /** Accepts a visitor */
    abstract fun accept(v: ViewHolderVisitor)

    /** field to hold search term for highlight */
    var searchTerm: String? = null

    var applyStocksBackground: Boolean = false

    /**
     * This method sets searchTerm from caller
     * @param text which has to be highlighted
     */
    fun setSearchQuery(text: String) {
        searchTerm = text
    }

    /**
     * This method sets cardDataListExtra from caller for horizontal stacking card
     * @param feedData
     */
    fun setCardDataListExtra(feedData: FeedData) {

        // Any other card type sets this to null, so a recycled holder never keeps the previous
        // item's extra list.
        cardDataListExtra = if (feedData.type == CardType.CONTAINER_HORIZONTAL ||
            feedData.type == CardType.STACK ||
            feedData.type == CardType.CONTAINER_CAROUSEL
        ) {
            feedData.cardDataListExtra
        } else {
            null
        }
    }

}
