package sg.com.selsadex.network.model.translation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Response model for Google requests */
@JsonClass(generateAdapter = true)
data class GoogleTranslation(@Json(name = "translatedText") val translatedText: String)
