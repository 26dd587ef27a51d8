/*
 * Notification content read from JSON by a generated Moshi adapter; every property has a default,
 * so any key may be absent.
 */
package sg.com.selsadex.app.pushnotification.firebase.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicNotificationInfo(
    var title: String = "",
    var description: String = "",
    var largeIconUrl: String? = "",
    var bigPictureUrl: String? = "",
    var urlToLaunch: String? = "",
    var time: Int = 0,
    var launchinbrowser: Boolean? = false,
)
