/*
 * Carries the fields of a push notification parsed from JSON, each property bound to the key of
 * the same name. Only title rejects null, and absent keys take the empty-string or false defaults.
 */
package sg.com.selsadex.app.pushnotification.firebase.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming the class, which the JSON mapping relies on.
 */
@JsonClass(generateAdapter = true)
@Keep
data class NotificationPayload(
    @Json(name = "action") val action: String? = "",
    @Json(name = "date") val date: String? = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "message") val message: String? = "",
    @Json(name = "url") val url: String? = "",
    @Json(name = "licon") val licon: String? = "",
    @Json(name = "bicon") val bicon: String? = "",
    @Json(name = "launchinbrowser") val launchinbrowser: Boolean? = false,
    @Json(name = "time") val time: String? = "",
    @Json(name = "firebase") val firebase: Boolean? = false,
    @Json(name = "pub") val pub: String? = "",
    @Json(name = "issueIdAndroid") val issueIdAndroid: String? = ""
)
