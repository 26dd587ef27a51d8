/*
 * Holds one card's data for Moshi and names the JSON key each property maps to; the key "cardHash"
 * fills cardId.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The first five properties are nullable and the last five are not, so a JSON null for any of the
 * last five fails to parse.
 */
@JsonClass(generateAdapter = true)
data class Cards(
    @Json(name = "cardHash")
    val cardId: String? = "",
    @Json(name = "cardType")
    val cardType: String? = "",
    @Json(name = "style")
    val style: Style? = null,
    @Json(name = "cardSizes")
    val cardSizes: CardSizes? = null,
    @Json(name = "items")
    val items: List<CardItem>? = listOf(),
    @Json(name = "cardTitle")
    val cardTitle: String = "",
    @Json(name = "cardNumber")
    val cardNumber: String = "",
    @Json(name = "cardHeader")
    val cardHeader: SectionTitleData = SectionTitleData(),
    @Json(name = "cardFooter")
    val cardFooter: SectionFooterData = SectionFooterData(),
    @Json(name = "clickCategory")
    val clickCategory: String = "",
)
