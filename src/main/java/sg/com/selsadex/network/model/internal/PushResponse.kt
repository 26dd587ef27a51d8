/*
 * Holds the push endpoint's reply, with the JSON "code" value exposed as status.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing data value defaults to an empty Topics.
 */
@JsonClass(generateAdapter = true)
data class PushResponse(
    @Json(name = "code") val status: Int = 0,
    @Json(name = "message") val message: String? = "",
    @Json(name = "data") val data: Topics? = Topics()
)
