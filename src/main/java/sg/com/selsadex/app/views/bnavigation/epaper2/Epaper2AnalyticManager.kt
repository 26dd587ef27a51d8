/*
 * Builds AnalyticsData records for e-paper onboarding, cover, page, article, icon and calendar
 * interactions. It sends them as screen-view or click events through the inherited
 * sendScreenViewEvent and sendClickEvent. Chapter context lives in the shared AnalyticHelper. Some
 * methods reset it with new(publication) and push chapter names, and screen views read it back
 * through getScreenNames(). Because of this, the call that sets chapters must run before the
 * screen view that should carry them. applyContentTags maps content type and category strings to
 * enums, and fillFromEvent copies issue, page and article fields from an EventData.
 */
package sg.com.selsadex.app.views.bnavigation.epaper2

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ContentCategory
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.platform.android.epaper.events.EventData

class Epaper2AnalyticManager(private val analyticHelper: AnalyticHelper) : AnalyticManager() {

    /**
     * Resets the helper to this publication with a single "onboarding" chapter. It then adds the
     * event's page name to the screen names, using an empty string when the page name is null.
     */
    fun sendEPaperOnboardingScreenViewEvent(publication: String, data: EventData) {
        analyticHelper.new(publication)
        analyticHelper.push("onboarding")
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.pageName = data.pageName
        analyticData.screenNames = analyticHelper.getScreenNames() + (data.pageName ?: "")
        // pageNumber is text, so a non-numeric value such as "A1" yields null pagination instead
        // of throwing.
        analyticData.pagination = data.pageNumber?.toIntOrNull()
        analyticData.orientation = data.orientation
        applyContentTags(analyticData, data.contentType, data.contentCategory)
        sendScreenViewEvent(analyticData)
    }

    /**
     * Leaves the helper's chapters as they are. A null label becomes a single empty-string label.
     */
    fun sendEPaperOnboardingClickEvent(publication: String, data: EventData) {
        val label = data.label ?: ""
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.pageName = data.pageName
        analyticData.clickCategory = publication
        analyticData.clickAction = ClickAction.CLICK
        analyticData.clickLabels = listOf(label)
        analyticData.pagination = data.pageNumber?.toIntOrNull()
        analyticData.orientation = data.orientation
        applyContentTags(analyticData, data.contentType, data.contentCategory)
        sendClickEvent(analyticData)
    }

    /**
     * Resets the chapters to just the publication and uses the publication itself as the page
     * name, whereas onboarding uses the event's page name.
     */
    fun sendEPaperCoverScreenViewEvent(publication: String, data: EventData) {
        analyticHelper.new(publication)
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.pageName = publication
        analyticData.screenNames = analyticHelper.getScreenNames()
        analyticData.pagination = data.pageNumber?.toIntOrNull()
        analyticData.orientation = data.orientation
        applyContentTags(analyticData, data.contentType, data.contentCategory)
        sendScreenViewEvent(analyticData)
    }

    fun sendEPaperCoverButtonClickEvent(publication: String, buttonLabel: String, data: EventData) {
        // Chapters are cleared here, so a later screen view needs new() or
        // setLevel2SiteNameAndChapters to set them again.
        analyticHelper.clearAllChapters()
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.clickCategory = publication
        analyticData.clickAction = ClickAction.CLICK
        analyticData.clickLabels = listOf(buttonLabel)
        analyticData.pagination = data.pageNumber?.toIntOrNull()
        analyticData.orientation = data.orientation
        applyContentTags(analyticData, data.contentType, data.contentCategory)
        sendClickEvent(analyticData)
    }

    /**
     * Screen names come from the helper's current chapters, such as those pushed by
     * setLevel2SiteNameAndChapters, with the issue name added (or an empty string if it is null).
     */
    fun sendEPaperPageAndArticleScreenViewEvent(eventData: EventData) {
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.screenNames = analyticHelper.getScreenNames() + (eventData.issueName ?: "")
        fillFromEvent(analyticData, eventData)
        sendScreenViewEvent(analyticData)
    }

    /**
     * Rebuilds the chapters in this order: publication, desk layout, issue date, page name. Any
     * null value is skipped; for example, a null issue date leaves publication, desk, page.
     */
    fun setLevel2SiteNameAndChapters(publication: String, eventData: EventData) {
        analyticHelper.new(publication)
        eventData.pageLayoutDesk?.let { analyticHelper.push(it) }
        eventData.issuePubDate?.let { analyticHelper.push(it) }
        eventData.pageName?.let { analyticHelper.push(it) }
    }

    /**
     * fillFromEvent runs last. It sets pageName from the issue name and sets pagination and
     * orientation again from the same event.
     */
    fun sendEPaperPageClickEvent(publication: String, eventData: EventData, clickLabel: String) {
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.clickCategory = publication
        analyticData.clickAction = ClickAction.CLICK
        analyticData.clickLabels = listOf(clickLabel)
        analyticData.pagination = eventData.pageNumber?.toIntOrNull()
        analyticData.orientation = eventData.orientation
        fillFromEvent(analyticData, eventData)
        sendClickEvent(analyticData)
    }

    /**
     * Uses fixed values instead of event data: label "archive", page 1, portrait, the PDF_PORTAL
     * type and the "free" category.
     */
    fun sendEPaperTileIconClickEvent(publication: String) {
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.clickCategory = publication
        analyticData.clickAction = ClickAction.CLICK
        analyticData.clickTitle = ""
        analyticData.clickLabels = listOf("archive")
        analyticData.pagination = 1
        analyticData.orientation = "portrait"
        applyContentTags(analyticData, ContentType.PDF_PORTAL.value, "free")
        sendClickEvent(analyticData)
    }

    /**
     * Builds the same fixed fields as the tile-icon click, including the "archive" label.
     */
    fun sendEPaperDownloadIconClickEvent(publication: String) {
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.clickCategory = publication
        analyticData.clickAction = ClickAction.CLICK
        analyticData.clickTitle = ""
        analyticData.clickLabels = listOf("archive")
        analyticData.pagination = 1
        analyticData.orientation = "portrait"
        applyContentTags(analyticData, ContentType.PDF_PORTAL.value, "free")
        sendClickEvent(analyticData)
    }

    fun sendEPaperCalendarIconClickEvent(publication: String) {
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.clickCategory = publication
        analyticData.clickAction = ClickAction.CLICK
        analyticData.clickTitle = ""
        analyticData.clickLabels = listOf("calendar")
        analyticData.pagination = 1
        analyticData.orientation = "portrait"
        applyContentTags(analyticData, ContentType.PDF_PORTAL.value, "free")
        sendClickEvent(analyticData)
    }

    /**
     * The raw date goes into clickTitle and the label is "calendar::" followed by it, so a date X
     * gives "calendar::X".
     */
    fun sendEPaperCalendarDateClickEvent(publication: String, date: String, data: EventData) {
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.clickCategory = publication
        analyticData.clickAction = ClickAction.CLICK
        analyticData.clickTitle = date
        analyticData.clickLabels = listOf("calendar::$date")
        analyticData.pagination = data.pageNumber?.toIntOrNull()
        analyticData.orientation = data.orientation
        applyContentTags(analyticData, data.contentType, data.contentCategory)
        sendClickEvent(analyticData)
    }

    companion object {
        /**
         * A null or empty input leaves the matching field untouched. Any other string takes the
         * first enum whose value equals it exactly, or DEFAULT when none matches. For example, an
         * unknown type "xyz" sets contentType to DEFAULT while internalContentType keeps "xyz".
         * The raw category string is not stored.
         */
        fun applyContentTags(analyticsData: AnalyticsData, contentType: String?, contentCategory: String?) {
            if (!contentCategory.isNullOrEmpty()) {
                val category = ContentCategory.values().firstOrNull { it.value == contentCategory }
                analyticsData.contentCategory = category ?: ContentCategory.DEFAULT
            }
            if (!contentType.isNullOrEmpty()) {
                val type = ContentType.values().firstOrNull { it.value == contentType }
                analyticsData.contentType = type ?: ContentType.DEFAULT
                analyticsData.internalContentType = contentType
            }
        }

        /**
         * pageName takes the issue name, while the event's page name goes into pageInternalName.
         * value is stored as its string form or null. Since callers run this last, its orientation
         * and pagination replace any earlier values.
         */
        private fun fillFromEvent(analyticData: AnalyticsData, eventData: EventData) {
            analyticData.pageName = eventData.issueName
            analyticData.issueEdition = eventData.issueEdition
            analyticData.issueInternalId = eventData.issueId
            analyticData.issueName = eventData.issueName
            analyticData.issueZone = eventData.issueZone
            analyticData.label = eventData.label
            analyticData.orientation = eventData.orientation
            analyticData.pageInternalId = eventData.pageId
            analyticData.pageInternalName = eventData.pageName
            analyticData.pageSectionName = eventData.pageSection
            analyticData.publicationName = eventData.publicationName
            analyticData.articleByline = eventData.articleByline
            analyticData.articleHeadline = eventData.articleTitle
            analyticData.articleHtmlUrl = eventData.html
            analyticData.articleImageCount = eventData.imageCount
            analyticData.articleInternalId = eventData.articleId
            analyticData.articleInternalName = eventData.name
            analyticData.value = eventData.value?.toString()
            analyticData.articleOnlineUrl = eventData.onlineUrl
            analyticData.pagination = eventData.pageNumber?.toIntOrNull()
            analyticData.context = eventData.context
            applyContentTags(analyticData, eventData.contentType, eventData.contentCategory)
        }
    }
}
