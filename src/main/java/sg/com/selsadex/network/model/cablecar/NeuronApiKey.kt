/*
 * Holds a primary and an alternate API key, each with a base URL, plus a flag that picks which
 * pair resolveKey and resolveUrl return. Fields missing from the JSON default to empty strings and
 * false.
 */
package sg.com.selsadex.network.model.cablecar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NeuronApiKey(
    @Json(name = "apiKey")
    val apiKey: String = "",
    @Json(name = "baseUrl")
    val baseUrl: String = "",
    @Json(name = "apiKeyAlt")
    val apiKeyAlt: String = "",
    @Json(name = "baseUrlAlt")
    val baseUrlAlt: String = "",
    @Json(name = "useAltKey")
    val useAltKey: Boolean = false
) {
    fun resolveKey(): String {
        return if (useAltKey) apiKeyAlt else apiKey
    }

    fun resolveUrl(): String {
        return if (useAltKey) baseUrlAlt else baseUrl
    }
}
