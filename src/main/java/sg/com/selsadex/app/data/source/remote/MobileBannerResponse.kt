/*
 * Deserializes a remote banner reply, where code, message and data fall back to 0, empty and null
 * when absent, and turns it into one feed entry of type MOBILE_BANNER with id "mobile-banner".
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.cards.MobileBannerData as CardMobileBannerData
import sg.com.selsadex.platformdata.models.cards.MobileBannerItem as CardMobileBannerItem

@Serializable
data class MobileBannerResponse(
    val code: Int = 0,
    val message: String = "",
    val data: MobileBannerData? = null,
) {
    fun toFeedData(): FeedData {
        // Without banner data the feed carries no cards
        val d = data ?: return FeedData(
            id = "mobile-banner",
            type = CardType.MOBILE_BANNER,
            listData = emptyList(),
        )

        // Each remote item becomes one card item in the same order, with imageUri copied to
        // imageUrl and url to hrefLink; label is not carried over.
        val bannerData = CardMobileBannerData(
            autoSwipeIntervalSeconds = d.autoSwipeIntervalSeconds,
            mobileBannerItems = d.items.map { item ->
                CardMobileBannerItem(imageUrl = item.imageUri, hrefLink = item.url)
            }
        )

        // The whole carousel sits in a single full-width card.
        val cardData = CardData(
            columnSpan = CardColumnSpan.FULL_WIDTH.toInt(),
            mobileBannerData = bannerData,
        )

        return FeedData(
            id = "mobile-banner",
            type = CardType.MOBILE_BANNER,
            listData = listOf(cardData),
        )
    }
}
