/*
 * Holds a PDF listing reply: a numeric status, a message, a list of PdfBundle entries and a result
 * code, each with a default used when its key is absent.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PdfResponse(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "data") val data: List<PdfBundle> = listOf(),
    @Json(name = "resultCode") val resultCode: String = ""
)
