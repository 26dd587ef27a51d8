/*
 * Models one remote card as a kotlinx.serialization class, so JSON decodes straight into it.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "cardHash" fills cardId, and every property has a default, so a payload missing a
 * key still decodes.
 */
@Serializable
data class Data(
    @SerialName("cardHash")
    val cardId: String = "",
    val cardType: String = "",
    val cardSizes: CardSizes = CardSizes(),
    val items: List<CardItem> = emptyList(),
    val cardTitle: String = "",
    val cardNumber: String = "",
    val cardHeader: SectionTitleData = SectionTitleData(),
    val cardFooter: SectionFooterData = SectionFooterData(),
    val clickCategory: String = ""
)
