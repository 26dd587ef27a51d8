/*
 * Holds the quota details for a gift article, with defaults of 0, empty strings and false for any
 * absent fields.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftArticleQuotaData(
    @field:Json(name = "remainingQuota") val remainingQuota: Int = 0,
    @field:Json(name = "errorMsg") val errorMsg: String = "",
    @field:Json(name = "giftUrl") val giftUrl: String = "",
    @field:Json(name = "isExpired") val isExpired : Boolean = false,
)
