/*
 * A Runnable that sends a CLICK analytics event for a short video card with its category, title,
 * card number, position, orientation, autoplay value and length; nothing is sent until run is
 * called.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction

/**
 * A click on a short video card, with the video's autoplay setting and length.
 */
internal class ContentClickEventTask(
    private val sectionAnalyticManager: AnalyticManager,
    private val clickCategory: String,
    private val clickTitle: String,
    private val articleVideoAutoplayCurrentValue: String,
    private val position: Int?,
    private val cardNumber: String?,
    private val orientation: String?,
    private val videoDuration: Long
) : Runnable, KoinComponent {
    /**
     * Resolved from Koin on first use inside run, not at construction.
     */
    private val analyticHelper: AnalyticHelper by inject()

    override fun run() {
        val analyticData = analyticHelper.createAnalyticsData().apply {
            clickCategory = this@ContentClickEventTask.clickCategory
            clickAction = ClickAction.CLICK
            // The labels are the helper's screen names with the card title appended last.
            clickLabels = analyticHelper.getScreenNames() + this@ContentClickEventTask.clickTitle
            clickTitle = this@ContentClickEventTask.clickTitle
            cardNumber = this@ContentClickEventTask.cardNumber
            // A missing position is reported as 0.
            cardItemPosition = position ?: 0
            orientation = this@ContentClickEventTask.orientation
            videoAutoPlayed = articleVideoAutoplayCurrentValue
            // The length arrives in milliseconds: 90000 becomes a Duration of 1 minute 30 seconds.
            videoDuration = this@ContentClickEventTask.videoDuration.toDuration(DurationUnit.MILLISECONDS)
        }
        sectionAnalyticManager.sendClickEvent(analyticData)
    }
}
