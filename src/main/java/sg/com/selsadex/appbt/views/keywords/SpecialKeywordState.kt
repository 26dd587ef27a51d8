/*
 * Models special keyword content as loading, failed with a throwable, or loaded feed data.
 */
package sg.com.selsadex.appbt.views.keywords

import sg.com.selsadex.platformdata.models.feed.FeedData

sealed class SpecialKeywordState {
    object Loading : SpecialKeywordState()
    class Error(val throwable: Throwable) : SpecialKeywordState()
    class Success(
        val feedList: List<FeedData>
    ) : SpecialKeywordState()
}
