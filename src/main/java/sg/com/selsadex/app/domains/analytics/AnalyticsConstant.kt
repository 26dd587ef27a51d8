/*
 * Holds fixed screen-name and click-category strings for analytics; the gift-article screen name
 * and click category have the same value.
 */
package sg.com.selsadex.app.domains.analytics

object AnalyticsConstant {
    const val SCREEN_NAME_PLAYLIST = "Playlist"
    const val SCREEN_NAME_EPAPER = "ZB_ePaper"
    const val SCREEN_NAME_MY_KEYWORD = "myzb"
    const val SCREEN_NAME_GIFT_ARTICLE = "gift article"
    const val CLICK_CATEGORY_GIFT_ARTICLE = "gift article"

}
