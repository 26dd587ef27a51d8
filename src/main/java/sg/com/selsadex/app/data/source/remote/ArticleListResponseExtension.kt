/*
 * Turns a remote article listing response into two shapes: a flat list of compose card items, and
 * platform feed component data. toArticleListItem picks each card's type from the size string for
 * the device, drops cards it cannot render, and builds one item from the first element of each
 * card, using either its ad data or its article data. toFeedComponentData copies every card, item
 * and nested object field by field into the platform network models. It then adds pagination that
 * carries the first-page flag and passes the assembled SectionFeedResponse to the masseuse, whose
 * output it returns. The two conversions read the same response data but share no state and can be
 * called in any order.
 */
package sg.com.selsadex.app.data.source.remote

import sg.com.selsadex.app.views.compose.ComposeCardType
import sg.com.selsadex.app.views.compose.ComposeItemType
import sg.com.selsadex.app.views.compose.data.AdsData
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.platformdata.enums.PaidMode
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.network.AdvertisementData
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.CardDisplay
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.CardSizes
import sg.com.selsadex.platformdata.models.network.Cards
import sg.com.selsadex.platformdata.models.network.External
import sg.com.selsadex.platformdata.models.network.Image
import sg.com.selsadex.platformdata.models.network.Keyword
import sg.com.selsadex.platformdata.models.network.Link
import sg.com.selsadex.platformdata.models.network.Pagination
import sg.com.selsadex.platformdata.models.network.PreviewItem
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse
import sg.com.selsadex.platformdata.models.network.SectionFooterData
import sg.com.selsadex.platformdata.models.network.SectionTitleData
import sg.com.selsadex.platformdata.models.network.Style
import sg.com.selsadex.platformdata.models.network.Tags
import sg.com.selsadex.platformdata.models.network.Video
import sg.com.selsadex.platformdata.models.network.WebViewData
import sg.com.selsadex.usecase.cards.SectionFeedResponseMasseuse
import timber.log.Timber

/**
 * Delegates to ComposeCardType.fromValue; toArticleListItem treats the UNKNOWN result as a card to
 * skip, so any size string that enum does not recognise removes the card from the phone or tablet
 * list.
 */
fun getCardType(cardTypeValue: String): ComposeCardType {
    return ComposeCardType.fromValue(cardTypeValue)
}

/**
 * Yields at most one ArticleListItem per card, in response order, because each card either returns
 * an item through the mapNotNull label or ends in null and is filtered out. The same
 * highlightKeywords value is attached to every item produced.
 */
fun ArticleListingResponse.toArticleListItem(isTablet: Boolean): List<ArticleListItem> {
    return data.mapNotNull{  data ->
        Timber.d("ArticleListingResponse toArticleListItem data: $data")
        // The device decides which size string is read: a tablet uses cardSizes.regular and a
        // phone uses cardSizes.compact. For example, a card whose regular value is recognised but
        // whose compact value is not appears on tablets and is dropped on phones.
        val cardType = getCardType(
            if (isTablet) {
                data.cardSizes.regular
            } else {
                data.cardSizes.compact
            }
        )
        Timber.d("ArticleListingResponse cardType: $cardType")
        when {
            // Returning null from the labelled lambda removes the card from the result; the log
            // records which device mode rejected it.
            cardType == ComposeCardType.UNKNOWN -> {
                Timber.d(">>> Skipping item with UNKNOWN cardType in ${if (isTablet) "tablet" else "phone"} mode")
                return@mapNotNull null
            }
            // A card with a known type but no items still yields a placeholder built from
            // ArticleListItem.default(), with only cardType and highlightKeywords overridden, so
            // the card slot is kept in the list.
            data.items.isEmpty() -> {
                val articleListItem = ArticleListItem.default().copy(cardType = cardType, highlightKeywords = highlightKeywords)
                return@mapNotNull articleListItem
            }
            else -> {
                // Only the first item of a card is read; any further items in the same card never
                // reach the list.
                val firstItem = data.items.first()
                // The item type comes from the first item's raw string and is carried onto the
                // output whether the card is an ad or an article.
                val itemType = ComposeItemType.fromValue(firstItem.itemType)
                when (cardType) {
                    // An advertisement card is built only from advertisementData; when that is
                    // null the let block does not run, control falls through to the trailing null,
                    // and the card is dropped.
                    ComposeCardType.ADVERTISEMENT -> {
                        // The ad fields are copied into AdsData, with the payload's listSize
                        // passed as adSizes; no article fields are set on an ad item.
                        firstItem.advertisementData?.let { adData ->
                            val data = AdsData(
                                adUnitId = adData.adUnitId,
                                adPlacementId = adData.adPlacementId,
                                adTemplateId = adData.adTemplateId,
                                adSizes = adData.listSize,
                                tags = adData.tags,
                                page = adData.page
                            )
                            return@mapNotNull ArticleListItem(
                                cardType = cardType,
                                itemType = itemType,
                                adsData = data,
                                highlightKeywords = highlightKeywords)
                        }
                    }
                    else -> {
                        // Every other known card type needs articleData on the first item. A first
                        // item that carries only webViewData or authorData produces no entry here,
                        // even though toFeedComponentData keeps it.
                        val articleData = firstItem.articleData
                        articleData?.let { articleData ->
                            val imageUrl = articleData.images.firstOrNull()?.url ?: ""
                            // The first video's id is used; a card without videos gets an empty
                            // string, matching the empty-string fallback used for the image URL.
                            val videoId = if (articleData.videos.isNotEmpty()) {
                                articleData.videos.first().id
                            } else ""

                            // Tag names are joined with a bare comma, so tags named A and B become
                            // "A,B"; a null tag list gives an empty string.
                            val tag = articleData.tags?.joinToString(",") {
                                it.name
                            } ?: ""

                            // Only a subset of the article is kept for the list item; authors,
                            // teaser, keywords and paid mode are not carried over in this mapping.
                            return@mapNotNull ArticleListItem(
                                id = articleData.id,
                                cardType = cardType,
                                itemType = itemType,
                                title = articleData.title,
                                url = articleData.articleUrl,
                                readMoreUrl = articleData.readMoreUrl,
                                sectionName = articleData.section.name,
                                tags = tag,
                                publishedTime = articleData.publishedTime,
                                externalUrl = articleData.externalUrl,
                                imageUrl = imageUrl,
                                videoId = videoId,
                                highlightKeywords = highlightKeywords
                            )
                        }
                    }
                }
            }
        }

        // Items without the expected payload are dropped
        null
    }
}

/**
 * Unlike toArticleListItem, this conversion neither filters cards nor reads only the first item.
 * Every card and every item is copied, including webView and author items, so the masseuse
 * receives the whole listing.
 */
fun ArticleListingResponse.toFeedComponentData(
    isFirstPage: Boolean,
    sectionFeedResponseMasseuse: SectionFeedResponseMasseuse
): FeedComponentData {
    // Produces one Cards per input card in the same order. Style is always a fresh default
    // Style(), because no style is read from the response. Image square values are stored as
    // mobSquare.
    val cards = data.map { cardData ->
        Cards(
            cardId = cardData.cardId,
            cardType = cardData.cardType,
            style = Style(),
            cardSizes = CardSizes(
                regular = cardData.cardSizes.regular,
                compact = cardData.cardSizes.compact
            ),
            items = cardData.items.map { item ->
                CardItem(
                    itemType = item.itemType,
                    articleData = item.articleData?.let { articleData ->
                        ArticleData(
                            id = articleData.id,
                            title = articleData.title,
                            subHeadline = articleData.subHeadline,
                            teaser = articleData.teaser,
                            images = articleData.images.map { image ->
                                sg.com.selsadex.platformdata.models.network.Image(
                                    url = image.url,
                                    thumbnail = image.thumbnail,
                                    large = image.large,
                                    rotator = image.rotator,
                                    mobSquare = image.square
                                )
                            },
                            section = articleData.section.let { section ->
                                Section(
                                    code = section.code,
                                    name = section.name,
                                    feed = section.feed,
                                    endpoint = section.endpoint,
                                    url = section.url,
                                    type = section.type,
                                    icon = section.icon,
                                    color = section.color,
                                    iconActive = section.iconActive,
                                    iconDarkMode = section.iconDarkMode,
                                    iconActiveDarkMode = section.iconActiveDarkMode,
                                    level = section.level
                                )
                            },
                            publishedTime = articleData.publishedTime,
                            lastUpdated = articleData.lastUpdated,
                            articleUrl = articleData.articleUrl,
                            externalUrl = articleData.externalUrl,
                            isPaid = articleData.isPaid,
                            authors = articleData.authors.map { author ->
                                Author(
                                    id = author.id,
                                    name = author.name,
                                    photo = author.photo,
                                    alias = author.alias,
                                )
                            },
                            videos = articleData.videos.map { video ->
                                Video(
                                    id = video.id,
                                    caption = video.caption,
                                    poster = video.poster,
                                    provider = video.provider,
                                    title = video.title,
                                    url = video.url,
                                    duration = video.duration
                                )
                            },
                            tags = articleData.tags.map { tag ->
                                Tags(
                                    name = tag.name,
                                    urlPath = tag.urlPath
                                )
                            },
                            previewItem = PreviewItem(
                                type = articleData.previewItem.type,
                                url = articleData.previewItem.url
                            ),
                            keywords = articleData.keywords.map { keyword ->
                                Keyword(
                                    id = keyword.id,
                                    name = keyword.name,
                                    feed = keyword.feed
                                )
                            },
                            display = CardDisplay(
                                articleMedia = articleData.display.articleMedia,
                                comment = articleData.display.comment,
                                type = articleData.display.type,
                                brandedContent = articleData.display.brandedContent,
                                sponsoredContent = articleData.display.sponsoredContent
                            ),
                            mediaType = articleData.mediaType,
                            paidMode = when (articleData.paidMode) {
                                // The remote PaidMode is written with its full package path
                                // because the short name PaidMode here refers to the imported
                                // platform enum.
                                sg.com.selsadex.app.data.source.remote.PaidMode.PREMIUM -> PaidMode.PREMIUM
                                sg.com.selsadex.app.data.source.remote.PaidMode.REGISTERED_PREMIUM -> PaidMode.REGISTERED_PREMIUM
                                // Any remote paid mode other than these three maps to the platform
                                // UNKNOWN value.
                                sg.com.selsadex.app.data.source.remote.PaidMode.FREE -> PaidMode.FREE
                                else -> PaidMode.UNKNOWN
                            },
                            kicker = articleData.kicker,
                            external = External(
                                id = articleData.external.id,
                                sourceId = articleData.external.sourceId,
                                source = articleData.external.source
                            ),
                            position = articleData.position
                        )
                    },
                    webViewData = item.webViewData?.let { webViewData ->
                        WebViewData(
                            url = webViewData.url,
                            category = webViewData.category
                        )
                    },
                    advertisementData = item.advertisementData?.let { advertisementData ->
                        AdvertisementData(
                            adUnitId = advertisementData.adUnitId,
                            adPlacementId = advertisementData.adPlacementId,
                            adTemplateId = advertisementData.adTemplateId,
                            tags = advertisementData.tags,
                            listSize = advertisementData.listSize,
                            page = advertisementData.page
                        )
                    },
                    authorData = item.authorData?.let { authorData ->
                        // Fields the author payload does not carry are filled with empty values
                        Author(
                            "",
                            authorData.designation,
                            authorData.email,
                            authorData.id,
                            "",
                            authorData.name,
                            authorData.photo,
                            "",
                            "",
                            "",
                            false,
                            authorData.urlPath
                        )
                    }
                )
            },
            cardTitle = cardData.cardTitle,
            cardNumber = cardData.cardNumber,
            cardHeader = SectionTitleData(
                title = cardData.cardHeader.title,
                link = Link(
                    target = cardData.cardHeader.link.target,
                    id = cardData.cardHeader.link.id,
                    tagging = cardData.cardHeader.link.tagging,
                    endpoint = cardData.cardHeader.link.endpoint,
                    webViewUrl = cardData.cardHeader.link.webViewUrl
                )
            ),
            cardFooter = SectionFooterData(
                title = cardData.cardFooter.title,
                text = cardData.cardFooter.text,
                pageName = cardData.cardFooter.pageName,
                link = Link(
                    target = cardData.cardFooter.link.target,
                    id = cardData.cardFooter.link.id,
                    tagging = cardData.cardFooter.link.tagging,
                    endpoint = cardData.cardFooter.link.endpoint,
                    webViewUrl = cardData.cardFooter.link.webViewUrl
                )
            ),
            clickCategory = cardData.clickCategory
        )
    }

    // The isFirstPage argument is applied only when the response carries pagination. Without it, a
    // default Pagination() is used and the flag keeps that constructor's default instead.
    val pagination = this.pagination?.let {
        Pagination(
            current = it.current,
            next = it.next,
            total = it.total,
            nextPageParameter = it.nextPageParameter,
            isFirstPage = isFirstPage
        )
    }?: Pagination()

    // The response code and message are copied unchanged alongside the rebuilt cards. The masseuse
    // does the final shaping, and its result is returned as is.
    return sectionFeedResponseMasseuse.toFeedComponentData(
        SectionFeedResponse(
            code = code,
            message = message,
            listCard = cards,
            pagination = pagination
        )
    )
}
