/*
 * Holds feed ad targeting strings, each defaulting to empty, plus an optional Welredor instance
 * defaulting to null.
 */
package sg.com.selsadex.appbt.views.feed

import com.welredor.android.Welredor

data class FeedAdsData(
    val tags: String = "",
    val page: String = "",
    val subscriber: String = "",
    val subscriberTag: String = "",
    val contentUrl: String = "",
    val welredor: Welredor? = null
)
