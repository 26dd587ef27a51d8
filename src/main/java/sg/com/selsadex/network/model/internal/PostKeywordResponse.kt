package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to following a keyword. A missing key gets the default; a null message stays null.
 */
@JsonClass(generateAdapter = true)
data class PostKeywordResponse(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "message")
    val message: String? = ""
)
