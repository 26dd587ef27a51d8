package sg.com.selsadex.app.views.bnavigation.sectionfeed

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction

// A card seen in the feed: kind 0 an article card, any other kind a short video card. Both are
// sent as a VISIBLE click event labelled with the screen names and the card's title.
internal class ClickEventTask(
    private val sectionAnalyticManager: AnalyticManager,
    private val clickCategory: String,
    private val clickTitle: String,
    private val position: Int?,
    private val cardNumber: String?,
    private val sectionName: String?,
    private val kind: Int
) : Runnable, KoinComponent {
    private val analyticHelper: AnalyticHelper by inject()

    override fun run() {
        val analyticData = analyticHelper.createAnalyticsData().apply {
            clickCategory = this@ClickEventTask.clickCategory
            clickAction = ClickAction.VISIBLE
            clickLabels = analyticHelper.getScreenNames() + this@ClickEventTask.clickTitle
            clickTitle = this@ClickEventTask.clickTitle
            cardNumber = this@ClickEventTask.cardNumber
            cardItemPosition = position ?: 0
            sectionName = this@ClickEventTask.sectionName
        }
        sectionAnalyticManager.sendClickEvent(analyticData)
    }
}
