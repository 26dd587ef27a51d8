/*
 * Models the keyword feed as loading, loaded with a FeedData list, or failed with a throwable.
 */
package sg.com.selsadex.appbt.views.bnavigation.my

import sg.com.selsadex.platformdata.models.feed.FeedData

sealed class MyKeywordDataState {
    object LoadingData : MyKeywordDataState()
    class RenderData(val data: List<FeedData>) : MyKeywordDataState()
    class Error(val ex: Throwable) : MyKeywordDataState()
}
