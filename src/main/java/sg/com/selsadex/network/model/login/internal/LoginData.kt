/*
 * Models the login response object that Moshi reads and writes through LoginDataJsonAdapter, with
 * each property bound to the JSON key named in its @Json annotation.
 */
package sg.com.selsadex.network.model.login.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sg.com.selsadex.network.model.login.ConnectedSession

/**
 * Every property is nullable, so absent keys become null. Only username and subscriberType have
 * defaults ("" and 0), and the adapter applies them only when their keys are missing, not when a
 * key carries an explicit JSON null.
 */
@JsonClass(generateAdapter = true)
data class LoginData(
    @Json(name = "token") val token: String?,
    @Json(name = "aoVisitorId") val aoVisitorId: String?,
    @Json(name = "userType") val userType: String?,
    @Json(name = "pushSegments") val pushSegments: List<String>?,
    @Json(name = "mySPHID") val mySphId: String?,
    @Json(name = "emailAddress") val emailAddress: String?,
    @Json(name = "contactKey") val contactKey: String?,
    @Json(name = "services") val services: List<Services>?,
    @Json(name = "serviceflags") val serviceflags: String?,
    @Json(name = "visitorCategory") val visitorCategory: String?,
    @Json(name = "mySPHRefreshToken") val mySPHRefreshToken: String?,
    @Json(name = "providerType") val providerType: String?,
    @Json(name = "username") val username: String? = "",
    @Json(name = "sessionId") val sessionId: String?,
    @Json(name = "showConsent") val showConsent: Boolean?,
    @Json(name = "linkedUserId") val linkedUserId: String?,
    @Json(name = "subscriberType") val subscriberType: Int? = 0,
    @Json(name = "connectedSessions") val connectedSessions: List<ConnectedSession>?
)
