package sg.com.selsadex.platform.android.alvator.core.payload

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Payload keys that the rulesets, enhancers and extensions read or add; each value is the key as
 * the app's analytics data names it.
 */
enum class InternalPayloadKey(val value: String) {
    ClickLabel("clickLabel"),
    ClickCategory("clickCategory"),
    ClickAction("clickAction"),
    ScreenNameGA3("screenName"),
    ScreenNameGA4("screen_name"),
    SearchTermGA3("internalSearchKeyword"),
    SearchTermGA4(FirebaseAnalytics.Param.SEARCH_TERM),
    ScrollDepthPercentage("scroll_depth_percentage"),
    IsVirtualPageView("isVirtualPageView"),
    Pagination("pagination"),
    Url("url"),
    Level2SiteName("level2SiteName"),
    Chapter1("chapter1"),
    Suid("suid"),
    PseudoUserId("pseudoUserId"),
    LotameId("lotameId"),
    LinkedVisitorId("linkedVisitorId"),
    ScreenViewSessionParameter("screen_view_session_duration"),
    EmbeddedArticleTargetUrl("embeddedArticleTargetUrl"),
    EmbeddedArticleUrlLabel("embeddedArticleUrlLabel"),
}
