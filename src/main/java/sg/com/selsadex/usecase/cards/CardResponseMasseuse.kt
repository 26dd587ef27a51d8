/*
 * Turns a network card response into feed data. toFeedComponentData takes the list of card groups
 * and the pagination from either response type and passes them to toFeedData. toFeedData builds
 * one FeedData per group. Its type comes from the group's card sizes and the tablet flag, and the
 * group's title, header, footer and style are copied onto it. For accepted types, each item is
 * converted through getCardItemData and then given the group's style and size, a column span, a
 * page and a tagging position. Groups of any other type are dropped.
 */
package sg.com.selsadex.usecase.cards

import sg.com.selsadex.platformdata.toCardType
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.CardParserOptions
import sg.com.selsadex.platformdata.models.cards.CardSizes
import sg.com.selsadex.platformdata.models.cards.StyleData
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.Cards
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.Pagination
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse

/**
 * Open, so subclasses can override getCardItemData and change every item that toFeedData produces.
 */
open class CardResponseMasseuse(
    open val cardDataMaker : BaseCardDataMaker,
    internal open val cardParserOptions: CardParserOptions
) {

    /**
     * toFeedData calls this once per item, so an override here changes every CardData in the feed.
     */
    open fun getCardItemData(cardItem: CardItem) : CardData {
        val cardData = cardDataMaker.make(cardItem)
        return cardData
    }

    /**
     * Only CardsResponse and SectionFeedResponse are recognised; any other T leaves an empty group
     * list and null pagination, giving a FeedComponentData with no items.
     */
    open fun <T> toFeedComponentData(genericResponse: T) : FeedComponentData {
        var temp : List<Cards> = emptyList()
        var pagination : Pagination? = null
        if (genericResponse is CardsResponse) {
            temp = genericResponse.data
            pagination = genericResponse.pagination
        } else if (genericResponse is SectionFeedResponse) {
            temp = genericResponse.listCard
            pagination = genericResponse.pagination
        }
        val listItems = toFeedData(temp, pagination?.current)
        val data = FeedComponentData(listItems.toMutableList(), pagination)
        return data
    }

    open fun toFeedData(temp: List<Cards>, page : Int? = 0): List<FeedData> {
        val listItems = mutableListOf<FeedData>()
        for (cardsGroup in temp) {
            val style = cardsGroup.style
            // One StyleData per group, and every item in the group gets this same instance.
            val stylePB = StyleData(
                style.title,
                style.backgroundColor,
                style.displayDate,
                style.categoryBackgroundColor,
                variant = style.variant
            )
            val cardSizes = CardSizes(cardsGroup.cardSizes.regular, cardsGroup.cardSizes.compact)

            // The type depends on the sizes and on isTablet(), so the same group can take a
            // different type, and so a different column span, on a tablet than on a phone.
            val feedData = FeedData(
                cardType = cardsGroup.cardSizes.toCardType(cardParserOptions.isTablet())
            )
            // Title, header and footer are copied only when their text is non-empty; otherwise the
            // extras keep whatever FeedData starts with.
            if (cardsGroup.cardTitle.isNotEmpty()) {
                feedData.cardDataListExtra.title = cardsGroup.cardTitle
            }
            if (cardsGroup.cardHeader.title.isNotEmpty()) {
                feedData.cardDataListExtra.cardHeader = cardsGroup.cardHeader
            }
            if (cardsGroup.cardFooter.text.isNotEmpty()) {
                feedData.cardDataListExtra.cardFooter = cardsGroup.cardFooter
            }
            feedData.cardDataListExtra.clickCategory = cardsGroup.clickCategory
            feedData.cardDataListExtra.style = stylePB
            feedData.cardDataListExtra.cardNumber = cardsGroup.cardNumber
            // Only the types listed here get an id, items and listData, and are added to the
            // result.
            when (feedData.type) {
                CardType.ADS,
                CardType.AUTHOR_PROFILE,
                CardType.CAROUSEL,
                CardType.CAROUSEL_MEDIUM,
                CardType.CONTAINER_HORIZONTAL,
                CardType.CONTENT_RECOMMENDATION,
                CardType.CONTENT_RECOMMENDATION_REGULAR,
                CardType.FEATURED,
                CardType.FEATURED_SMALL,
                CardType.FEATURED_PODCAST_EPISODE_FULL,
                CardType.MULTI_STANDARD,
                CardType.MULTI_STANDARD_MEDIUM,
                CardType.PODCAST,
                CardType.REAL_TIME,
                CardType.REGULAR_OPINION,
                CardType.SECTION_FOOTER,
                CardType.SECTION_TITLE,
                CardType.SMALL_HEADLINE,
                CardType.SMALL_HEADLINE_MEDIUM,
                CardType.STACK,
                CardType.STANDARD,
                CardType.STANDARD_MEDIUM,
                CardType.SHORT_VIDEOS,
                CardType.SHORT_VIDEOS_REGULAR -> {
                    feedData.id = cardsGroup.cardId
                    feedData.listItems = cardsGroup.items
                    feedData.styleData.title = cardsGroup.style.title
                    val cardItems = cardsGroup.items
                    // Items keep their order from the group. Each one is built by getCardItemData
                    // and then overwritten with the group's shared style and sizes.
                    val listItem = cardItems.map { cardItem ->
                        val articleItem = getCardItemData(cardItem)
                        articleItem.styleData = stylePB
                        articleItem.cardSize = cardSizes
                        // Span is chosen from the column span provider by type. For example,
                        // STANDARD gives full, STANDARD_MEDIUM gives medium and FEATURED_WIDE
                        // gives wide. Accepted types missing from all three lists, such as
                        // FEATURED_SMALL, PODCAST or STACK, fall to small.
                        articleItem.columnSpan = when(feedData.type) {
                            CardType.CAROUSEL,
                            CardType.SMALL_HEADLINE,
                            CardType.STANDARD,
                            CardType.CONTAINER_HORIZONTAL,
                            CardType.FEATURED_PODCAST_EPISODE_FULL,
                            CardType.SHORT_VIDEOS_REGULAR,
                            CardType.CONTENT_RECOMMENDATION,
                            CardType.SHORT_VIDEOS,
                            CardType.SECTION_FOOTER,
                            CardType.SECTION_TITLE,
                            CardType.AUTHOR_PROFILE,
                            CardType.MULTI_STANDARD,
                            CardType.REAL_TIME,
                            CardType.ADS,
                            CardType.REMOTE_CONFIG_WIDGET,
                            CardType.TAG_FOOTER,
                            CardType.HORIZONTAL_SNIPPET_CAROUSEL,
                            CardType.SECTION_STACKED_MENU,
                            CardType.PODCAST_PROGRAM_INFO,
                            CardType.PODCAST_PROGRAM_HEADER,
                            CardType.FEATURED_FULL,
                            CardType.FEATURED_SUMMARY_FULL,
                            CardType.FEATURED_VIDEO_FULL,
                            CardType.SECTION_WRAPPED_MENU,
                            CardType.FEATURED_VIDEO,
                            CardType.HOME_NEWS_LETTER_WIDGET,
                            CardType.HOME_FEEDBACK_CARD,
                            CardType.HOME_READ_MORE,
                            CardType.WEB_VIEW_BANNER,
                            CardType.CONTAINER_STORIES_CAROUSEL,
                            CardType.ALERTS -> cardParserOptions.columnSpanProvider.full
                            CardType.SMALL_HEADLINE_MEDIUM,
                            CardType.CAROUSEL_MEDIUM,
                            CardType.MULTI_STANDARD_MEDIUM,
                            CardType.FEATURED_MEDIUM,
                            CardType.STANDARD_MEDIUM,
                            CardType.STANDARD_MEDIUM_STACKED,
                            CardType.FEATURED_SUMMARY_MEDIUM,
                            CardType.VIDEO,
                            CardType.VIDEO_MEDIUM,
                            CardType.MEDIUM,
                            CardType.DISCOVER_TALL -> cardParserOptions.columnSpanProvider.medium
                            CardType.FEATURED_WIDE -> cardParserOptions.columnSpanProvider.wide
                            else -> cardParserOptions.columnSpanProvider.small
                        }
                        // A null page becomes 0, so a response without pagination tags every item
                        // as page 0.
                        articleItem.page = page ?: 0
                        // The tagging position is a string and falls back to "0" when articleData
                        // or its position is null.
                        articleItem.position.taggingPosition = cardItem.articleData?.position ?: "0"
                        articleItem
                    }
                    feedData.listData = listItem
                    listItems.add(feedData)
                }
                // Other card types are not added to the feed
                else -> Unit
            }
        }
        // Accepted groups appear in input order with skipped groups removed; an empty input gives
        // an empty list.
        return listItems
    }
}
