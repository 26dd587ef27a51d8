/*
 * Wraps a list of PrebidAdsConfig entries, which is empty when none is given.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrebidAdsConfigData(
    val prebidAdsConfigs: List<PrebidAdsConfig> = emptyList()
)
