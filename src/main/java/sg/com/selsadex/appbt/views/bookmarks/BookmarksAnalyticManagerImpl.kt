/*
 * Builds one click-tracking event when a bookmark is added to or removed from an article, and
 * hands it to the inherited sendClickEvent. FirebaseAnalytics goes only to the AnalyticManager
 * base, and AnalyticHelper supplies the starting event data.
 */
package sg.com.selsadex.appbt.views.bookmarks

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.analytic.BookmarksAnalyticManager
import sg.com.selsadex.platformdata.models.network.ArticleData

class BookmarksAnalyticManagerImpl(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics), BookmarksAnalyticManager {

    override fun sendBookmark(
        articleData: ArticleData,
        shouldRemoveBookmark: Boolean
    ) {
        // Starts from the helper's article event data, then overwrites category, action, title,
        // page name and content type. For example, shouldRemoveBookmark = true on an article with
        // two videos gives REMOVE and VIDEOS.
        val data = analyticHelper.createClickEventDataForArticle(articleData)
            .apply {
                setClickCategory(AnalyticManager.ClickCategory.BOOKMARK)
                clickAction = if (shouldRemoveBookmark) {
                    AnalyticManager.ClickAction.REMOVE
                } else {
                    AnalyticManager.ClickAction.ADD
                }
                clickTitle = articleData.title
                pageName = articleData.title
                contentType = if (articleData.videos.isNotEmpty()) {
                    AnalyticManager.ContentType.VIDEOS
                } else AnalyticManager.ContentType.ARTICLE
            }
        sendClickEvent(data)
    }
}
