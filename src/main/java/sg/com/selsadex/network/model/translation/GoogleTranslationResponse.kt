/*
 * Top-level translation response body, holding its required data object.
 */
package sg.com.selsadex.network.model.translation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleTranslationResponse(@Json(name = "data") val data: GoogleTranslationData)
