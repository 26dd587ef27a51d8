/*
 * Wraps the product list under the key IAPProductConfigs. The list is empty when the key is
 * absent.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IAPProductConfigData(
    val IAPProductConfigs: List<IAPProductConfig> = emptyList(),
)
