/*
 * Builds author-page analytics: both methods derive the same page name from the author id and
 * name, fill a record from the helper, and pass it to the inherited send methods.
 */
package sg.com.selsadex.app.views

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory

class AuthorAnalyticManager(private val analyticHelper: AnalyticHelper): AnalyticManager() {
    fun sendEmailClickEvent(authorId: Long, authorName: String) {
        // For example, id 42 and name "Ann" give "Author_42_Ann"; the name is inserted unchanged.
        val authorPageName = "Author_${authorId}_$authorName"
        val data = analyticHelper.createAnalyticsData().apply {
            setClickCategory(ClickCategory.BY_LINE)
            clickAction = ClickAction.EMAIL
            clickLabels = analyticHelper.getScreenNames()
            pageName = authorPageName
            clickTitle = authorPageName
        }
        sendClickEvent(data)
    }

    fun sendScreenView(authorId: Long, authorName: String) {
        val authorPageName = "Author_${authorId}_$authorName"

        // The page name is pushed to the helper before the screen-view record is built and sent.
        analyticHelper.push(authorPageName)

        val data = analyticHelper.createAnalyticsData().apply {
            pageName = authorPageName
        }
        sendScreenViewEvent(data)
    }
}
