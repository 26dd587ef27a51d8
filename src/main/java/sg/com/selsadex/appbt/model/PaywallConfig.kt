/*
 * Holds paywall screen texts and the subscribe button color, decoded from snake_case JSON keys by
 * a Moshi-generated adapter; absent keys fall back to empty strings or black.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallConfig(
    @Json(name = "subscribe_text") val subscribeText: String = "", 
    @Json(name = "title") val title: String = "",
    @Json(name = "details") val details: String = "",
    @Json(name = "subscribe_button_text") val subscribeButtonText: String = "",
    @Json(name = "subscribe_button_color") val subscribeButtonColor: String = "#000000",
    @Json(name = "terms_and_conditions_text") val termsAndConditionsText: String = ""
)
