/*
 * Describes home feed outcomes: loaded feed data, a load failure, a request to open an article by
 * id, or a data-less loading marker.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import sg.com.selsadex.platformdata.models.feed.FeedComponentData

sealed class HomeAction {
    class LoadFeedSuccess(val feedComponentData: FeedComponentData) : HomeAction()
    class LoadFeedError(val ex: Throwable) : HomeAction()
    class LaunchArticle(val id: String) : HomeAction()
    object Loading: HomeAction()
}
