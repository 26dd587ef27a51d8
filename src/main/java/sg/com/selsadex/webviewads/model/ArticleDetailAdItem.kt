/*
 * Holds one ad slot read from JSON: element id, ad type, nullable unit id, placement, sizes and a
 * float position taken from the "posY" key, each with a default.
 */
package sg.com.selsadex.webviewads.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleDetailAdItem(
    @Json(name = "elementId")
    val elementId: String = "",
    @Json(name = "adsType")
    val adsType: String = "",
    @Json(name = "adsUnitId")
    val adsUnitId: String? = "",
    @Json(name = "adsPlacementId")
    val adsPlacementId: String = "",
    @Json(name = "adsSizes")
    val adsSizes: String = "",
    @Json(name = "posY")
    val position: Float = 0f
)
