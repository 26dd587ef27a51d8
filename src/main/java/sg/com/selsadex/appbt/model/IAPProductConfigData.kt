/*
 * Wraps the product configs found under the IAPProductConfigs JSON key, empty when the key is
 * absent.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IAPProductConfigData(
    @Json(name = "IAPProductConfigs")
    val IAPProductConfigs: List<IAPProductConfig> = emptyList()
)
