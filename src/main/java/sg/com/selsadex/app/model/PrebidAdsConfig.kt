/*
 * Holds one ad slot's settings; every property has a default, so any subset of keys can be
 * omitted.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrebidAdsConfig(
    val adUnitId: String = "",
    val placementId: String = "",
    val sizes: List<String> = emptyList(),
    val device: String = "phone"
)
