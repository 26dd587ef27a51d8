/*
 * Body of a translation request; format defaults to the plain-text format string unless given.
 */
package sg.com.selsadex.network.model.translation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleTranslationRequest(
  val key:String,
  val source: String,
  val target: String,
  val text: String,
  val format: String = TranslationFormat.TEXT.format
)
