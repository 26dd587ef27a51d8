package sg.com.selsadex.appbt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "prebidAds" key decodes to an empty list rather than failing.
 */
@JsonClass(generateAdapter = true)
data class PrebidAdsConfigData(
    @Json(name = "prebidAds")
    val prebidAdsConfigs: List<PrebidAdsConfig> = emptyList()
)
