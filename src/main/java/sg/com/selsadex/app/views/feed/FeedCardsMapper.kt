package sg.com.selsadex.app.views.feed

import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse

// The variant selects the expected response type: 2 and 4 take a SectionFeedResponse, all others a CardsResponse.
class FeedCardsMapper(private val loader: FeedDataLoader, private val variant: Int) : (Any) -> FeedComponentData{
    override fun invoke(it: Any): FeedComponentData = when (variant) {
        // Variant 2 converts without ads and keeps existing data; an input of the wrong type
        // throws ClassCastException in every branch.
        2 -> loader.loadSectionFeed(false, it as SectionFeedResponse, false)
        4 -> loader.cardResponseMasseuse.toFeedComponentData(it as SectionFeedResponse)
        else -> loader.cardResponseMasseuse.toFeedComponentData(it as CardsResponse)
    }
}
