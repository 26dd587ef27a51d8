/*
 * Turns stored bookmark items back into feed entries. Each item's cardItem JSON string is parsed
 * into a CardItem by a Moshi adapter, turned into card data by the injected cardDataMaker, flagged
 * as a bookmark, and wrapped in a single-card FeedData whose type comes from getCardType. Items
 * with no JSON, or whose JSON fails to parse, are dropped, so the result can be shorter than the
 * input.
 */
package sg.com.selsadex.usecase.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.usecase.cards.BaseCardDataMaker

class BookmarkItemToFeedDataUseCase(
    val cardDataMaker: BaseCardDataMaker,
    val getCardType: (CardData) -> CardType = { cardData: CardData ->
        when {
            // Default rule: card data with at least one image URL gives STANDARD_STACKED, and an
            // empty imageUrls list gives TRENDING. A caller can pass another rule.
            cardData.imageUrls.isNotEmpty() -> CardType.STANDARD_STACKED
            else -> CardType.TRENDING
        }
    }
) {

    private val cardItemAdapter: JsonAdapter<CardItem> =
        Moshi.Builder().add(FeedDataMoshiAdapter()).build().adapter(CardItem::class.java)

    fun execute(bookmarkItems: List<BookmarkItem>): List<FeedData> =
        mutableListOf<FeedData>().apply {
            for (item in bookmarkItems) {
                val cardItem =
                    item.cardItem
                        ?.let { json ->
                            try {
                                cardItemAdapter.fromJson(json)
                            } catch (e: Exception) {
                                // Any parse exception becomes null, which skips this one item
                                // instead of failing the whole list.
                                null
                            }
                        }
                val feedData =
                    cardItem
                        ?.let { card ->
                            cardDataMaker
                                .make(card)
                                .apply { isBookmark = true }
                                .let { cardData ->
                                    cardData
                                        .run { getCardType(this) }
                                        .let { cardType ->
                                            FeedData(cardType, listOf(cardData), listOf(card))
                                        }
                                }
                        }

                feedData?.let(this::add)
            }
        }
}
