/*
 * Shared analytics screen and click names; the gift article click category and screen name use the
 * same string.
 */
package sg.com.selsadex.appbt.domains.analytics

object AnalyticsConstant {

    const val CLICK_CATEGORY_GIFT_ARTICLE: String = "gift article"
    const val SCREEN_NAME_GIFT_ARTICLE: String = "gift article"

    const val SCREEN_NAME_MY_KEYWORD: String = "myzb"
    const val SCREEN_NAME_PLAYLIST: String = "Playlist"

    const val SCREEN_NAME_EPAPER = "ZB_ePaper"
}
