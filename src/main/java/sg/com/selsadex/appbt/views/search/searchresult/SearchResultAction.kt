/*
 * Search load outcomes: LoadSuccess carries feed data and Error a throwable, while Loading and
 * Saved carry nothing.
 */
package sg.com.selsadex.appbt.views.search.searchresult

import sg.com.selsadex.platformdata.models.feed.FeedComponentData

sealed class SearchResultAction {

    class LoadSuccess(val feedComponentData: FeedComponentData) : SearchResultAction()

    class Error(val ex: Throwable) : SearchResultAction()

    object Loading : SearchResultAction()

    object Saved : SearchResultAction()

}
