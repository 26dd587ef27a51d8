package sg.com.selsadex.app.inapppurchase

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ContentCategory
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.bigbrother.core.data.ScreenName

/**
 * contentType and contentCategory persist between calls. The setters and sendSubscribeClickEvent
 * update them, and the skyscraper events reuse whatever was set last.
 */
class InAppPurchaseAnalyticsManager(
    private val analyticHelper: AnalyticHelper
) : AnalyticManager() {

    private var contentType: ContentType = ContentType.LISTING
    internal var contentCategory: ContentCategory = ContentCategory.DEFAULT
    private val defaultSiteName = "Home"

    /**
     * Track Subscribe Now Click Event -
     * Subscribe Now click from - skyscraper
     */
    fun sendSubscribeNowClickEvent() {
        analyticHelper.createAnalyticsData().apply {
            pageName = "skyscraper"
            contentType = this@InAppPurchaseAnalyticsManager.contentType
            contentCategory = this@InAppPurchaseAnalyticsManager.contentCategory
            setClickCategory(ClickCategory.SUBSCRIBE_NOW)
            clickAction = ClickAction.CLICK

            // Labels are the current screen names plus "skyscraper". For example, ["News",
            // "Singapore"] becomes ["News", "Singapore", "skyscraper"].
            clickLabels = analyticHelper.getScreenNames() + "skyscraper"

            if (analyticHelper.level2SiteName.isBlank()) {//Set defaultSiteName if level2SiteName is blank
                level2SiteName = defaultSiteName
            }

            //Set screen_name as defaultSiteName if screenNames is empty
            if (analyticHelper.getScreenNames().isEmpty()) {
                screenNames = listOf(defaultSiteName)
                /** For Empty Section Mapping Condition - Set click_label as defaultSiteName and skyscraper
                 */
                clickLabels = listOf(defaultSiteName, "skyscraper")
            }
        }.also {
            sendClickEvent(it)
        }
    }

    /**
     * Track Click Event on Manage Subscription button
     */
    fun sendManageSubscriptionClickEvent() {
        analyticHelper.createAnalyticsData().apply {
            // Fixed values are used here instead of the stored fields, so earlier setSubscribeFrom
            // or setContentCategory calls never affect this event.
            contentType = ContentType.LISTING
            contentCategory = ContentCategory.FREE
            setClickCategory(ClickCategory.MANAGE_SUBSCRIPTION)
            clickAction = ClickAction.CLICK
            clickLabels = listOf(ScreenName.SETTINGS.value)
        }.also {
            sendClickEvent(it)
        }
    }

    /**
     * send Screen View Event on Skyscraper
     */
    fun sendScreenView() {
        analyticHelper.createAnalyticsData().apply {
            pageName = "skyscraper"
            contentType = this@InAppPurchaseAnalyticsManager.contentType
            contentCategory = this@InAppPurchaseAnalyticsManager.contentCategory

            //Set defaultSiteName if level2SiteName is blank
            if (analyticHelper.level2SiteName.isBlank()) {
                level2SiteName = defaultSiteName
            }
            // For example, an empty list gives ["Home", "skyscraper"], and ["Lifestyle"] gives
            // ["Lifestyle", "skyscraper"].
            screenNames = if (analyticHelper.getScreenNames().isEmpty()) listOf(defaultSiteName)
            else {
                analyticHelper.getScreenNames()
            }.plus("skyscraper")
        }.also {
            sendScreenViewEvent(it)
        }
    }

    /**
     * Track Subscribe Now Click Event from the given screen.
     *
     * @param subscribeFrom screen the subscribe click came from
     * @param contentCategory content category of the click
     */
    fun sendSubscribeClickEvent(subscribeFrom: From, contentCategory: ContentCategory) {
        // Stored fields are updated before the data is built, so this event and any later
        // skyscraper events carry the new type and category.
        setSubscribeFrom(subscribeFrom)
        setContentCategory(contentCategory)

        analyticHelper.createAnalyticsData().apply {
            contentType = this@InAppPurchaseAnalyticsManager.contentType
            // The explicit receiver is required because the contentCategory parameter shadows the
            // analytics data property. Without it, the assignment would target the parameter and
            // fail to compile.
            this.contentCategory = this@InAppPurchaseAnalyticsManager.contentCategory
            setClickCategory(ClickCategory.SUBSCRIBE_NOW)
            clickAction = ClickAction.CLICK
            clickLabels = analyticHelper.getScreenNames()

            //Set defaultSiteName if level2SiteName is blank
            if (analyticHelper.level2SiteName.isBlank()) {
                level2SiteName = defaultSiteName
            }

            //Set screen_name as defaultSiteName if screenNames is empty
            if (analyticHelper.getScreenNames().isEmpty()) {
                screenNames = listOf(defaultSiteName)
                /**
                 * For Empty Section Mapping Condition - Set click_label as defaultSiteName
                 * Ex. - "level_2_site_name": "Home", "screen_name": "Home","click_label": "Home"
                 */
                clickLabels = listOf(defaultSiteName)
            }
            //Set page_name as defaultSiteName if pageName is blank
            if (analyticHelper.getPageName().isBlank()) {
                pageName = defaultSiteName
            }
        }.also {
            sendClickEvent(it)
        }
    }

    /**
     * Set ContentType article from article detail screen
     * Set ContentType listing from other screens
     *
     * @param subscribeFrom [From.ARTICLE_DETAIL] or any other screen
     */
    fun setSubscribeFrom(subscribeFrom: From) {
        contentType = if (subscribeFrom == From.ARTICLE_DETAIL) {
            ContentType.ARTICLE
        } else {
            ContentType.LISTING
        }
    }

    /**
     * Set ContentCategory
     */
    fun setContentCategory(category: ContentCategory) {
        contentCategory = category
    }
}
