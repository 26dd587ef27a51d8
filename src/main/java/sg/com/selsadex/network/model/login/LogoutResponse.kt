/*
 * Moshi model for the logout reply, in which only message is non-null.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutResponse(
    @Json(name = "code")
    val code: Int?,
    @Json(name = "data")
    val data: List<LogoutData>?,
    @Json(name = "message")
    val message: String
) {
        companion object {
            /**
             * A getter, so each read builds a new 200 response with no data and an empty message.
             */
            val successDefault get() = LogoutResponse(
                code = 200,
                data = null,
                message = ""
            )
        }
}
