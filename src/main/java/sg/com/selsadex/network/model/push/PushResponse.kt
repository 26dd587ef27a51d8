/*
 * Holds a push API reply: the status code, message and topic data read from JSON, plus the
 * operation type, topic and token it relates to.
 */
package sg.com.selsadex.network.model.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushResponse(
    @Json(name = "code") val status: Int = 0,
    @Json(name = "message") val message: String? = "",
    @Json(name = "data") val data: Topics? = Topics(),
    val type: PushApiActionType? = null,
    val topic: String = "",
    val token: String = "",
) {
    /**
     * Any 2xx code counts as success, so 200 and 299 pass while 199 and 300 fail.
     */
    val isSuccessful get() = status in 200..299
}
