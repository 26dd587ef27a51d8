/*
 * Home screen actions: loading and success markers that carry no data, a feed load result carrying
 * the feed or its error, and an article launch by id.
 */
package sg.com.selsadex.app.views.bnavigation.home

import sg.com.selsadex.platformdata.models.feed.FeedComponentData

sealed class HomeAction {

    object Loading: HomeAction()

    object Success: HomeAction()

    class LoadFeedSuccess(val feedComponentData: FeedComponentData): HomeAction()

    class LoadFeedError(val ex: Throwable): HomeAction()

    class LaunchArticle(val id: String): HomeAction()

}
