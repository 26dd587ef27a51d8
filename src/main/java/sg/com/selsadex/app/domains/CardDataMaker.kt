/*
 * Builds card data from network card items and adds video, publication and update fields for
 * article-like item types. It also fixes the podcast episode date format and chooses which article
 * text serves as the description.
 */
package sg.com.selsadex.app.domains

import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.usecase.cards.BaseCardDataMaker

class CardDataMaker(clock: Clock) : BaseCardDataMaker(clock) {
    override fun make(cardItem: CardItem): CardData {
        // Only the six listed types get the extra fields, and any other or unknown type gets the
        // base card unchanged.
        return when (cardItem.itemType) {
            "Interactive", "Video", "AutoplayVideo", "Article", "Podcast", "Gallery" -> super.make(cardItem).apply {
                // Without article data the base card is returned as the parent built it.
                cardItem.articleData?.let { articleData ->
                    videoData.publicationTime = cardItem.articleData?.publishedTime?.toString() ?: ""
                    videoData.duration =
                        cardItem.articleData?.videos?.firstOrNull()?.duration?.toIntOrNull() ?: 0
                    publishedDate = ZBDateUtil.getDatetimeLabelForArticleListing(articleData.publishedTime)
                    updateDate = ZBDateUtil.parseDateTime(articleData.lastUpdated)
                }
            }

            else -> super.make(cardItem)
        }
    }

    override val podcastEpisodeDateFormat: String
        get() = "dd/MM/yyyy"

    override fun findDescription(articleData: ArticleData) =
        with(articleData.subHeadline) {
            // Only an empty subheadline falls back to the teaser, so one made of spaces is kept.
            if (isEmpty()) articleData.teaser else this
        }
}
