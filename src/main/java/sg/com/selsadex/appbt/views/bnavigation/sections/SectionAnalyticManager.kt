package sg.com.selsadex.appbt.views.bnavigation.sections

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.utils.WelredorPageTracker

/**
 * Analytics of the sections listing: its screen view (also as a Welredor page) and the taps that
 * open or expand a section.
 */
class SectionAnalyticManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {

    fun sendScreenView(pageTracker: WelredorPageTracker) {
        analyticHelper.new(ScreenName.SECTIONS_LISTING)
        val builder = analyticHelper.createClickData()
        sendScreenView(builder)
        pageTracker.startTrack(analyticHelper.createWelredorAnalyticData().build(), WelredorPageTracker.Page.SECTION)
    }

    /**
     * An expanded section reports OPEN, a collapsed one CLOSE; the label is the screen name and
     * the section's name.
     */
    fun sendSectionClickEvent(section: SectionItem, isExpanded: Boolean) {
        val clickData = analyticHelper.createClickData()
            .setClickAction(if (isExpanded) ClickAction.OPEN else ClickAction.CLOSE)
            .setClickLabel("${analyticHelper.screenName}::${section.name}")
        sendClickEvents(clickData)
    }
}
