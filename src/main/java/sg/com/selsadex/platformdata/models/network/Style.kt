/*
 * Holds display settings read by Moshi, where each @Json name equals its property name, so JSON
 * keys match the Kotlin names exactly and any missing key takes the default shown.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Style(
    @Json(name = "backgroundColor")
    val backgroundColor: String = "",
    @Json(name = "displayDate")
    val displayDate: Boolean = true,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "categoryBackgroundColor")
    val categoryBackgroundColor: String = "",
    @Json(name = "variant")
    val variant: HorizontalSnippetCarouselVariantType = HorizontalSnippetCarouselVariantType.DEFAULT
)
