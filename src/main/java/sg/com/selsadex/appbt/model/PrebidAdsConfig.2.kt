package sg.com.selsadex.appbt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so an empty JSON object decodes to blank strings and an empty sizes
 * list.
 */
@JsonClass(generateAdapter = true)
data class PrebidAdsConfig(
    @Json(name = "adUnitId")
    val adUnitId: String = "",
    @Json(name = "placementId")
    val placementId: String = "",
    @Json(name = "sizes")
    val sizes: List<String> = emptyList(),
    @Json(name = "device")
    val device: String = "",
)
