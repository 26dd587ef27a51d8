package sg.com.selsadex.app.views.feed

import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse

/**
 * Binds includeAds and clearExisting so FeedDataLoader.loadSectionFeed can serve as a single-argument mapping
 * function.
 */
class FeedSectionLoadFunction(private val loader: FeedDataLoader, private val includeAds: Boolean, private val clearExisting: Boolean) : (SectionFeedResponse) -> FeedComponentData{
    override fun invoke(it: SectionFeedResponse): FeedComponentData = loader.loadSectionFeed(includeAds, it, clearExisting)
}
