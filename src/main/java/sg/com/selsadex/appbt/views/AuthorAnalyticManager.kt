/*
 * Sends author page analytics through the base AnalyticManager, labelling each event with a string
 * built from the author's id and name.
 */
package sg.com.selsadex.appbt.views

import com.google.firebase.analytics.FirebaseAnalytics

import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

class AuthorAnalyticManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {

    fun sendScreenView(authorId: Long, authorName: String) {
        // Example: id 42 and name Writer give "Author_42_Writer".
        val authorDetails = "Author_${authorId}_$authorName"
        // Pushed to the helper first; the screen view is then built from the helper's click data
        // and current screen name.
        analyticHelper.push(chapterName = authorDetails)

        sendScreenView(
            analyticHelper.createClickData()
                .setScreenName(analyticHelper.screenName)
                .setPageName(authorDetails)
        )
    }

    fun sendEmailClickEvent(authorId: Long, authorName: String) {
        val authorDetails = "Author_${authorId}_$authorName"
        // The helper's current screen name is the click label, and the author string serves as
        // both the page name and the click title.
        sendClickEvents(
            analyticHelper.createClickData()
                .setClickCategory(ClickCategory.BY_LINE)
                .setClickAction(ClickAction.EMAIL)
                .setClickLabel(analyticHelper.screenName)
                .setPageName(authorDetails)
                .setClickTitle(authorDetails)
        )
    }
}
