/*
 * Converts card feed responses from the network into the feed models the screens use.
 * toFeedComponentData takes the card list and pagination out of a CardsResponse or
 * SectionFeedResponse and passes them to toFeedData. toFeedData turns each card into a FeedData
 * and each of the card's items into a CardData through the overridable getCardItemData. The layout
 * type, and from it each item's column span, depends on the card sizes and on whether the device
 * is a tablet.
 */
package sg.com.selsadex.appbt.domains

import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.platformdata.enums.PublicationConfig
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.CardSizes
import sg.com.selsadex.platformdata.models.cards.StyleData
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.Cards
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.Pagination
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse
import sg.com.selsadex.platformdata.toCardType

/**
 * isTablet is read once when the object is built, so every card type this instance produces
 * follows that single value.
 */
open class CardResponseMasseuse(private val cardDataMaker: BaseCardDataMaker,
                                private val isTablet: Boolean = Utils.isTablet(),
                                private val publicationConfig: PublicationConfig = ProductConfig.publicationConfig) {

    /**
     * Subclasses can override this to adjust every item, since toFeedData calls it once for each
     * item of each valid card.
     */
    open fun getCardItemData(cardItem: CardItem): CardData {
        return cardDataMaker.make(cardItem)
    }

    /**
     * Any type other than the two response classes gives an empty feed with null pagination rather
     * than an error.
     */
    open fun <T> toFeedComponentData(genericResponse: T): FeedComponentData {
        val cardList: List<Cards>
        val paging: Pagination?
        when (genericResponse) {
            is CardsResponse -> {
                cardList = genericResponse.data
                paging = genericResponse.pagination
            }
            is SectionFeedResponse -> {
                cardList = genericResponse.listCard
                paging = genericResponse.pagination
            }
            else -> {
                cardList = emptyList()
                paging = null
            }
        }

        // With no pagination the page is null, and toFeedData stores that as 0 on each item.
        val feedComponent = toFeedData(cardList, paging?.current)
        return FeedComponentData(feedComponent.toMutableList(), paging)

    }

    /**
     * Keeps the input order and drops cards whose type is INVALID, so an empty input gives an
     * empty list. An explicit null page overrides the default of 0, so it is turned into 0 further
     * down.
     */
    open fun toFeedData(temp: List<Cards>, page: Int? = 0): List<FeedData> {
        val list: MutableList<FeedData> = mutableListOf()

        for (res in temp) {
            // One StyleData is made per card and shared by reference between the card's extras and
            // all of its items, so changing it on one item changes it for all of them.
            val styleData = StyleData(backgroundColor = res.style.backgroundColor, displayDate = res.style.displayDate, categoryBackgroundColor = res.style.categoryBackgroundColor)
            val cardSizes = CardSizes(res.cardSizes.regular, res.cardSizes.compact)

            // The type comes from the card sizes and whether this is a tablet, so
            // one response can give different types on phone and tablet.
            var feedData = FeedData(
                    type = res.cardSizes.toCardType(isTablet))
            // Title, header and footer are copied only when their text is non-empty; otherwise the
            // FeedData keeps its own defaults.
            if (res.cardTitle.isNotEmpty())
                feedData.cardDataListExtra.title = res.cardTitle

            if (res.cardHeader.title.isNotEmpty())
                feedData.cardDataListExtra.cardHeader = res.cardHeader

            if (res.cardFooter.text.isNotEmpty())
                feedData.cardDataListExtra.cardFooter = res.cardFooter

            feedData.cardDataListExtra.style = styleData
            // INVALID cards are dropped before their id and items are set, and the extras filled
            // in above are discarded with them.
            if (feedData.type != CardType.INVALID) {
                feedData.id = res.cardId
                feedData.listItems = res.items

                feedData.styleData.title = res.style.title
                feedData.listData = res.items.map {
                    val cardItemData = getCardItemData(it)
                    cardItemData.styleData = styleData
                    cardItemData.cardSize = cardSizes
                    // Column span follows the card's type, not the item. For example, a
                    // FEATURED_WIDE card gives each item the WIDE span, a SECTION_FOOTER card
                    // gives FULL_WIDTH, and any type not listed falls to SMALL.
                    val span = when (feedData.type) {
                        CardType.VIDEO,
                        CardType.MEDIUM,
                        CardType.VIDEO_MEDIUM,
                        CardType.FEATURED_SUMMARY_MEDIUM,
                        CardType.STANDARD_MEDIUM -> CardColumnSpan.MEDIUM.toInt()
                        CardType.FEATURED_WIDE -> CardColumnSpan.WIDE.toInt()
                        CardType.FEATURED_MEDIUM -> CardColumnSpan.MEDIUM.toInt()
                        CardType.SECTION_TITLE,
                        CardType.SECTION_FOOTER,
                        CardType.REMOTE_CONFIG_WIDGET,
                        CardType.CONTAINER_CAROUSEL,
                        CardType.ADS,
                        CardType.AUTHOR_PROFILE,
                        CardType.ALERTS,
                        CardType.FEATURED_FULL,
                        CardType.CONTAINER_HORIZONTAL,
                        CardType.CONTAINER_STORIES_CAROUSEL,
                        CardType.HOME_FEEDBACK_CARD,
                        CardType.HOME_NEWS_LETTER_WIDGET,
                        CardType.HOME_READ_MORE,
                        CardType.FEATURED_VIDEO,
                        CardType.FEATURED_VIDEO_FULL,
                        CardType.FEATURED_PODCAST_EPISODE_FULL,
                        CardType.FEATURED_SUMMARY_FULL,
                        CardType.SECTION_WRAPPED_MENU,
                        CardType.WEB_VIEW_BANNER,
                        CardType.META_DATA_TABLET,
                        CardType.PODCAST_PROGRAM_INFO,
                        CardType.PODCAST_PROGRAM_HEADER,
                        CardType.TAG_FOOTER,
                        CardType.SECTION_STACKED_MENU -> CardColumnSpan.FULL_WIDTH.toInt()
                        CardType.META_DATA ,
                        CardType.STANDARD_MEDIUM_STACKED,
                        CardType.DISCOVER_TALL -> CardColumnSpan.MEDIUM.toInt()
                        else -> CardColumnSpan.SMALL.toInt()
                    }
                    cardItemData.columnSpan = span
                    cardItemData.page = page ?: 0
                    cardItemData
                }
                list.add(feedData)
            }
        }

        return list
    }
}
