/*
 * Builds analytics data sets for subscription clicks and the "Skyscraper" screen view, then sends
 * them through the inherited sendClickEvents and sendScreenView. Each data set starts from
 * analyticHelper.createClickData() and is filled in with the builder setters. Any blank level-2
 * site name, screen name or page name read from analyticHelper is replaced with "Home". The
 * subscribe source and content category are kept as state. sendSubscribeClickEvent sets them, and
 * sendScreenView and sendSubscribeNowClickEvent later reuse them, so those two report the context
 * of the most recent subscribe click.
 */
package sg.com.selsadex.appbt.inapppurchase

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

class InAppPurchaseAnalyticsManager(
    firebaseAnalytics: FirebaseAnalytics,
    val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {

    /**
     * Starts as DEFAULT, so getContentType gives LISTING until a subscribe source is stored.
     */
    private var subscribeFrom: FROM = FROM.DEFAULT
    private var contentCategory: ContentCategory = ContentCategory.DEFAULT
    /**
     * Fallback used for any blank name, in plain form or as the prefix of the "::Skyscraper" and
     * "::skyscrapper" labels.
     */
    private val defaultScreenName = "Home"

    fun sendManageSubscriptionClickEvent() {
        sendClickEvents(analyticHelper
            .createClickData()
            .setContentType(ContentType.LISTING)
            .setContentCategory(ContentCategory.FREE)
            .setClickCategory(ClickCategory.MANAGE_SUBSCRIPTION)
            .setClickAction(ClickAction.CLICK)
            .setClickLabel(ScreenName.SETTINGS.value)
        )
    }

    /**
     * For example, a helper screen name "Business" gives "Business::Skyscraper", and a blank one
     * gives "Home::Skyscraper".
     */
    fun sendScreenView() {
        val dataSet = analyticHelper
            .createClickData().setPageName("Skyscraper")
            .setContentType(getContentType())
            .setContentCategory(contentCategory)

        // The level-2 site name is only set here when the helper's value is blank.
        if (analyticHelper.level2SiteName.isBlank()) {
            dataSet.setLevel2SiteName(defaultScreenName)
        }

        val screenName = analyticHelper.screenName
        dataSet.setScreenName(
            if (screenName.isBlank()) "$defaultScreenName::Skyscraper"
            else "$screenName::Skyscraper"
        )

        sendScreenView(dataSet)
    }

    fun sendSubscribeClickEvent(
        subscribeFrom : FROM,
        contentCategory : ContentCategory
    ) {
        // Stored before the data set is built, so getContentType below reflects this call and
        // later screen views reuse both values.
        setSubscribeFrom(subscribeFrom)
        setContentCategory(contentCategory)

        val dataSet = analyticHelper
            .createClickData()
            .setContentType(getContentType())
            .setContentCategory(contentCategory)
            .setClickCategory(ClickCategory.SUBSCRIBE_NOW)
            .setClickAction(ClickAction.CLICK)
            .setClickLabel(analyticHelper.screenName)

        if (analyticHelper.level2SiteName.isBlank()) {
            dataSet.setLevel2SiteName(defaultScreenName)
        }

        // The click label was built from the same blank screen name, so it is replaced too.
        if (analyticHelper.screenName.isBlank()) {
            dataSet.setScreenName(defaultScreenName)
            dataSet.setClickLabel(defaultScreenName)
        }

        if (analyticHelper.pageName.isBlank()) {
            dataSet.setPageName(defaultScreenName)
        }

        sendClickEvents(dataSet)
    }

    /**
     * The content type and category come from the stored state, not from arguments.
     */
    fun sendSubscribeNowClickEvent() {
        val dataSet = analyticHelper
            .createClickData()
            .setPageName("Skyscraper")
            .setContentType(getContentType())
            .setContentCategory(contentCategory)
            .setClickCategory(ClickCategory.SUBSCRIBE_NOW)
            .setClickAction(ClickAction.CLICK)
            .setClickLabel("${analyticHelper.screenName}::skyscrapper")

        if (analyticHelper.level2SiteName.isBlank()) {
            dataSet.setLevel2SiteName(defaultScreenName)
        }

        if (analyticHelper.screenName.isBlank()) {
            dataSet.setScreenName(defaultScreenName)
            dataSet.setClickLabel("$defaultScreenName::skyscrapper")
        }

        sendClickEvents(dataSet)
    }

    fun setContentCategory(category: ContentCategory) {
        contentCategory = category
    }

    fun setSubscribeFrom(subscribeFrom: FROM) {
        this.subscribeFrom = subscribeFrom
    }

    /**
     * Only ARTICLE_DETAIL maps to ARTICLE; every other source, including DEFAULT, maps to LISTING.
     */
    fun getContentType(): ContentType {
        return when (subscribeFrom) {
            FROM.ARTICLE_DETAIL -> {
                ContentType.ARTICLE
            }
            else -> {
                ContentType.LISTING
            }
        }
    }
}
