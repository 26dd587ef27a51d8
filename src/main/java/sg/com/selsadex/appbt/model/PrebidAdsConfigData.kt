/*
 * Wraps the prebidAds JSON array as a list of PrebidAdsConfig, empty when the key is absent.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrebidAdsConfigData(
    @Json(name = "prebidAds") val prebidAdsConfigs: List<PrebidAdsConfig> = emptyList()
)
