/*
 * Contract for reporting an article bookmark being added or removed, chosen by the flag.
 */
package sg.com.selsadex.appbt.domains.analytic

import sg.com.selsadex.platformdata.models.network.ArticleData

interface BookmarksAnalyticManager {
    fun sendBookmark(articleData: ArticleData, shouldRemoveBookmark: Boolean)
}
