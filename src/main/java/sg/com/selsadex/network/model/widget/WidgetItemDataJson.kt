/*
 * Moshi decodes one widget item's JSON into this single class, where every field is optional.
 * Since each field defaults to null, a key missing from the payload leaves that property null
 * rather than failing the parse, so callers must null-check whatever fields they read.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's JSON adapter at compile time instead of relying on
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class WidgetItemDataJson(
    val id: String? = null,
    val label: String? = null,
    val images: WidgetItemImages? = null,
    val rates: List<WidgetRateJson>? = null,
    val sponsorLogo: WidgetSponsorLogo? = null,
    val from: WidgetCurrencyEntity? = null,
    val to: WidgetCurrencyEntity? = null,
    val name: String? = null,
    val range: String? = null,
    val teaser: String? = null,
    val timestamp: Long? = null,
    val filmCode: String? = null,
    val title: String? = null,
    val pictureLink: MovieImage? = null,
    val rating: String? = null,
    val description: String? = null,
    val availableDates: List<MovieAvailableDate>? = null,
    val body: String? = null,
    val readingTime: Int? = null,
    val authors: List<WidgetArticleAuthor>? = null,
    val shareUrl: String? = null,
    val externalUrl: String? = null,
    val details: String? = null
)
