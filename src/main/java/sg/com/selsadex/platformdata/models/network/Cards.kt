/*
 * Declares the card model that Moshi maps from JSON, with ten properties that each default to an
 * empty value so a missing key still yields a usable object; some JSON keys differ from property
 * names, such as cardHash feeding cardId.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cards(
    @Json(name = "cardHash")
    val cardId: String = "",
    @Json(name = "cardType")
    val cardType: String = "",
    @Json(name = "style")
    val style: Style = Style(),
    @Json(name = "cardSizes")
    val cardSizes: CardSizes = CardSizes(),
    @Json(name = "items")
    val items: List<CardItem> = emptyList(),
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
