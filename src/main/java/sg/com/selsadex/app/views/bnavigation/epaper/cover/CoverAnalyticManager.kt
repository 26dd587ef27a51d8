/*
 * Sends screen-view analytics for an ePaper publication, building screen names from the
 * publication code upper-cased with the English locale.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover

import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.platformdata.enums.Publication

class CoverAnalyticManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {

    /**
     * For code "abc" the names are "ABC_ePaper" and "ABC_archive"; the helper is started with the
     * first, the page name is set to the second, and the screen names hold both.
     */
    fun sendArchiveScreenView(publication: Publication) {
        val screenNames = listOf(
            "${publication.publicationCode.uppercase(Locale.ENGLISH)}_ePaper",
            "${publication.publicationCode.uppercase(Locale.ENGLISH)}_archive"
        )

        analyticHelper.new(screenNames[0])
        val data = analyticHelper.createAnalyticsData().apply {
            pageName = screenNames[1]
            this.screenNames = screenNames
        }

        sendScreenViewEvent(data)
    }

    /**
     * Uses only the ePaper name and sends the data as the helper creates it.
     */
    fun sendScreenView(publication: Publication) {
        val screenName = "${publication.publicationCode.uppercase(Locale.ENGLISH)}_ePaper"

        analyticHelper.new(screenName)
        sendScreenViewEvent(analyticHelper.createAnalyticsData())
    }
}
