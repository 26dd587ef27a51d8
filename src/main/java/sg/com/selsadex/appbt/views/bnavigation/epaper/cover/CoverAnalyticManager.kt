/*
 * Sends ePaper cover screen views to analytics through the helper. setLevel2 must run before
 * sendArchiveScreenView, because it sets the publication code the archive name needs and replaces
 * the default screen name both send methods use.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover

import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.platformdata.enums.Publication

class CoverAnalyticManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {
    /**
     * Stays unset until setLevel2 runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var publicationCode: String
    private var screenName: String = ScreenName.EPAPER.value

    fun sendArchiveScreenView() {
        analyticHelper.new(screenName)

        analyticHelper.createClickData().apply {
            // For example, code "ABC" gives page "ABC_archive" and screen
            // "ABC_ePaper::ABC_archive".
            val archiveScreenName = "${publicationCode}_archive"
            setPageName(archiveScreenName)
            setScreenName("$screenName::$archiveScreenName")
            sendScreenView(this)
        }
    }

    fun sendScreenView() {
        analyticHelper.new(screenName)
        sendScreenView(analyticHelper.createClickData())
    }

    fun setLevel2(publication: Publication) {
        // A fixed locale keeps the uppercasing the same whatever the device language is.
        publicationCode = publication.publicationCode.uppercase(Locale.ENGLISH)
        screenName = "${publicationCode}_ePaper"
    }
}
