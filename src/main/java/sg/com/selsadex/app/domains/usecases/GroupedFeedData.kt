/*
 * Mutable holder for one pending group of feed cards and their headers, filled by the card-size
 * grouping use case.
 */
package sg.com.selsadex.app.domains.usecases

import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

class GroupedFeedData(
    var title: String,
    var cardType: CardType,
    val cards: MutableList<CardData>,
    val headers: MutableList<CardItem>
) {
    companion object {
        /**
         * Seeds the title, card type and lists from a default FeedData. The lists are copied, so
         * adding cards leaves that FeedData untouched.
         */
        internal fun create(): GroupedFeedData {
            val feedData = FeedData()
            return GroupedFeedData(
                feedData.id,
                feedData.type,
                feedData.listData.toMutableList(),
                feedData.listItems.toMutableList()
            )
        }
    }
}
