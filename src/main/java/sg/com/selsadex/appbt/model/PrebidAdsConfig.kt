/*
 * Describes one ad placement: unit and placement IDs, a list of size strings, and a device
 * defaulting to "phone".
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrebidAdsConfig(
    @Json(name = "adUnitId") val adUnitId: String = "",
    @Json(name = "placementId") val placementId: String = "",
    @Json(name = "sizes") val sizes: List<String> = emptyList(),
    @Json(name = "device") val device: String = "phone",);
