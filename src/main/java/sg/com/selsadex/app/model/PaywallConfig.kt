/*
 * Holds paywall texts and a button color; every field defaults to empty except
 * subscribeButtonColor, which defaults to "#000000".
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallConfig(
    val subscribeText: String = "",
    val title: String = "",
    val details: String = "",
    val subscribeButtonText: String = "",
    val subscribeButtonColor: String = "#000000",
    val termsAndConditionsText: String = "",
)
