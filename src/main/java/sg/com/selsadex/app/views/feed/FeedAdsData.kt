package sg.com.selsadex.app.views.feed

import com.welredor.android.Welredor

/**
 * Defaults allow an empty instance, and welredor stays null until supplied.
 */
data class FeedAdsData(
    val tags: String = "",
    val page: String = "",
    val subscriber: String = "",
    val subscriberTag: String = "",
    val contentUrl: String = "",
    val welredor: Welredor? = null
)
