/*
 * Holds the fields of a login response, read from JSON by the Moshi adapter generated through the
 * JsonClass annotation and passed between Android components as a Parcelable written by the
 * Parcelize plugin.
 */
package sg.com.selsadex.network.model.login

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * With the generated adapter, a key missing from the JSON takes the Kotlin default shown here, but
 * token has none, so a response without it fails to parse; only pushSegments also accepts an
 * explicit null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class LoginData(
    @Json(name = "token")
    val token: String,
    @Json(name = "aoVisitorId")
    val aoVisitorId: String = "",
    @Json(name = "userType")
    val userType: String = "",
    @Json(name = "pushSegments")
    val pushSegments: List<String>? = listOf(),
    @Json(name = "mySPHID")
    val mySphId: String = "",
    @Json(name = "emailAddress")
    val emailAddress: String = "",
    @Json(name = "contactKey")
    val contactKey: String = "",
    @Json(name = "services")
    val services: List<Services> = listOf(),
    @Json(name = "serviceflags")
    val serviceflags: String = "",
    @Json(name = "visitorCategory")
    val visitorCategory: String = "",
    @Json(name = "mySPHRefreshToken")
    val mySPHRefreshToken: String = "",
    @Json(name = "username")
    val username: String = "",
    @Json(name = "providerType")
    val providerType: String = "",
    @Json(name = "sessionId")
    val sessionId: String = "",
    @Json(name = "showConsent")
    val showConsent: Boolean = false,

    @Json(name = "linkedUserId")
    val linkedUserId: String = "",

    @Json(name = "subscriberType")
    val subscriberType: Int = 0,
    @Json(name = "connectedSessions")
    val connectedSessions: List<ConnectedSession> = listOf()
):Parcelable
