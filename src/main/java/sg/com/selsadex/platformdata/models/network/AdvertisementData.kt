/*
 * Holds one ad slot's IDs, tags, page and raw size strings read from JSON, each defaulting to
 * empty; getSizes parses the sizes.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertisementData(
    @Json(name = "adUnitId") val adUnitId: String = "",
    @Json(name = "placementId") val adPlacementId: String = "",
    @Json(name = "adTemplateId") val adTemplateId: String = "",
    @Json(name = "tags") val tags: String = "",
    @Json(name = "sizes") val listSize: List<String> = listOf(),
    @Json(name = "page") val page: String = ""
){
    fun getSizes(): List<Size>{
        val result = listSize.mapNotNull {
            // "300x250" yields 300 by 250; strings without "x" are dropped, extra parts are
            // ignored, and non-numeric parts make toInt throw.
            val (width, height) = it.split("x").takeIf { it.count() > 1 } ?: return@mapNotNull null
            Size(width = width.toInt(), height = height.toInt())
        }
        return result
    }
}
