/*
 * Holds the fields of a push notification payload; @JsonClass has Moshi code generation supply its
 * adapter, and @Keep stops code shrinking from removing or renaming it.
 */
package sg.com.selsadex.appbt.pushnotification.firebase.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Push notification payload marshalled by Moshi; every field has a default.
 */
@JsonClass(generateAdapter = true)
@Keep
data class NotificationPayload
    /**
     * An absent key takes the default shown, while an explicit JSON null stores null. The
     * exception is title, which is non-null and rejects null.
     */
    constructor(
        @Json(name = "action")
        val action: String? = "",
        @Json(name = "date")
        val date: String? = "",
        @Json(name = "title")
        val title: String = "",
        @Json(name = "message")
        val message: String? = "",
        @Json(name = "url")
        val url: String? = "",
        @Json(name = "licon")
        val licon: String? = "",
        @Json(name = "bicon")
        val bicon: String? = "",
        @Json(name = "launchinbrowser")
        val launchinbrowser: Boolean? = false,
        @Json(name = "time")
        val time: String? = "",
        @Json(name = "firebase")
        val firebase: Boolean? = false,
        @Json(name = "pub")
        val pub: String? = "",
    )
