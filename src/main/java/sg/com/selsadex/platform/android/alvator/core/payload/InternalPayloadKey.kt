package sg.com.selsadex.platform.android.alvator.core.payload

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Payload keys that the rulesets, enhancers and extensions read or add; each value is the key as
 * the app's analytics data names it, or the member's own name where no caller names the key.
 */
enum class InternalPayloadKey(value: String? = null) {
    ClickLabel("clickLabel"),
    ClickCategory("clickCategory"),
    ClickAction("clickAction"),
    ScreenNameGA3("screenName"),
    ScreenNameGA4("screen_name"),
    SearchTermGA3("internalSearchKeyword"),
    SearchTermGA4(FirebaseAnalytics.Param.SEARCH_TERM),
    ScrollDepthPercentage,
    IsVirtualPageView,
    Pagination("pagination"),
    Url("url"),
    Level2SiteName("level2SiteName"),
    Chapter1("chapter1"),
    Suid("suid"),
    PseudoUserId,
    LotameId("lotameId"),
    LinkedVisitorId("linkedVisitorId"),
    ScreenViewSessionParameter,
    EmbeddedArticleTargetUrl,
    EmbeddedArticleUrlLabel,
    ;

    val value: String = value ?: name
}
