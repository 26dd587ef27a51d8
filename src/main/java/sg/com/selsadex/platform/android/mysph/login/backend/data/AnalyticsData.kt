/*
 * Holds two analytics strings, each empty unless a value is supplied.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

data class AnalyticsData(
    val aoVisitorId: String = "",
    val serviceFlags: String = ""
)
