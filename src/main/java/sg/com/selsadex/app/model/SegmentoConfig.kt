/*
 * Settings record read with kotlinx.serialization from snake_case JSON keys; each property has a
 * default, so absent keys become empty strings or false.
 */
package sg.com.selsadex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SegmentoConfig(
    @SerialName("base_url") val baseUrl: String = "",
    @SerialName("enable_ads_targeting") val enableAdsTargeting: Boolean = false,
    @SerialName("signing_key") val signingKey: String = "",
    @SerialName("ads_targeting_key") val adsTargetingKey: String = ""
)
