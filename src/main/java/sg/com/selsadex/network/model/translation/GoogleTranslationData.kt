/*
 * Wraps the translations array of a translation response as a list of GoogleTranslation entries.
 */
package sg.com.selsadex.network.model.translation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleTranslationData(@Json(name = "translations") val translations: List<GoogleTranslation>)
