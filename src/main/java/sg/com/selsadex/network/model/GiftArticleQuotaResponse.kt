/*
 * This is the response envelope for a quota request, where data defaults to an empty
 * GiftArticleQuotaData when it is absent.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftArticleQuotaResponse(
    @field:Json(name = "code") val code: Int = 0,
    @field:Json(name = "data") val data: GiftArticleQuotaData? = GiftArticleQuotaData(),
    @field:Json(name = "message") val message: String = "",
)
