/*
 * Feed states: idle, loading, refreshing, whole list loaded, one entry updated, or failed with a
 * throwable.
 */
package sg.com.selsadex.composescreen.model

sealed class SectionFeedState {
    object Default : SectionFeedState()
    object Loading : SectionFeedState()
    object Refreshing : SectionFeedState()
    class Loaded(val data: List<FeedListingData>) : SectionFeedState()
    class Update(val data: FeedListingData) : SectionFeedState()
    class Error(val ex: Throwable) : SectionFeedState()
}
