/*
 * Turns deserialized widget payloads into typed widget models, filling absent fields with empty
 * strings, zeros, empty lists or default-constructed objects. A response converts each data block,
 * each block converts its items, and each item picks a concrete data variant from its item type.
 * Gold and currency rates go through their own rate converters. An item that converts to null is
 * left out of its block's list instead of failing the whole block, and the converters keep no
 * state between calls.
 */
package sg.com.selsadex.network.model.adapters

import com.squareup.moshi.FromJson
import sg.com.selsadex.network.model.widget.MovieImage
import sg.com.selsadex.network.model.widget.WidgetCardTitle
import sg.com.selsadex.network.model.widget.WidgetCurrencyEntity
import sg.com.selsadex.network.model.widget.WidgetCurrencyRate
import sg.com.selsadex.network.model.widget.WidgetData
import sg.com.selsadex.network.model.widget.WidgetDataJson
import sg.com.selsadex.network.model.widget.WidgetGoldPrice
import sg.com.selsadex.network.model.widget.WidgetGoldRate
import sg.com.selsadex.network.model.widget.WidgetItem
import sg.com.selsadex.network.model.widget.WidgetItemData
import sg.com.selsadex.network.model.widget.WidgetItemImages
import sg.com.selsadex.network.model.widget.WidgetItemJson
import sg.com.selsadex.network.model.widget.WidgetItemType
import sg.com.selsadex.network.model.widget.WidgetRateJson
import sg.com.selsadex.network.model.widget.WidgetResponse
import sg.com.selsadex.network.model.widget.WidgetResponseJson
import sg.com.selsadex.network.model.widget.WidgetStyle
import sg.com.selsadex.platformdata.models.network.CardSizes

class WidgetResponseAdapter {

    /**
     * A missing code becomes 0. Pagination is copied without conversion.
     */
    @FromJson
    fun fromJson(widgetResponse: WidgetResponseJson): WidgetResponse =
        widgetResponse.run {
            WidgetResponse(
                code = code ?: 0,
                message = message ?: "",
                data = data?.map { fromJson(it) } ?: emptyList(),
                pagination = pagination
            )
        }

    @FromJson
    fun fromJson(widgetData: WidgetDataJson): WidgetData =
        widgetData.run {
            // mapNotNull is what removes the null results of the item converter; with a plain map
            // those nulls would end up in the items list.
            WidgetData(
                cardId = cardId ?: "",
                cardSizes = cardSizes ?: CardSizes(),
                cardHeader = cardHeader ?: WidgetCardTitle(),
                style = style ?: WidgetStyle(),
                items = items?.mapNotNull { fromJson(it) } ?: emptyList()
            )
        }

    // Unknown or missing item types are skipped; a missing data block falls back to defaults
    @FromJson
    fun fromJson(widgetItem: WidgetItemJson): WidgetItem? {
        // One data object carries the fields of every variant; each branch below reads only the
        // subset its own variant needs, so fields meant for other item types are ignored.
        val data = widgetItem.data
        // The elvis return leaves the function before WidgetItem is built when itemType is null,
        // and the else branch does the same for any type outside the six listed here.
        return WidgetItem(
            itemType = widgetItem.itemType ?: return null,
            data = when (widgetItem.itemType) {
                WidgetItemType.WidgetGold -> {
                    // Gold and currency items share the rate JSON shape: gold rates go through
                    // fromJsonGold, which reads price, while currency rates go through
                    // fromJsonCurrency, which reads rate.
                    WidgetItemData.GoldItem(
                        id = data?.id ?: "",
                        label = data?.label ?: "",
                        images = data?.images ?: WidgetItemImages(),
                        rates = data?.rates?.map { fromJsonGold(it) } ?: emptyList(),
                        sponsorLogo = data?.sponsorLogo
                    )
                }
                WidgetItemType.WidgetCurrency -> {
                    WidgetItemData.CurrencyItem(
                        id = data?.id ?: "",
                        images = data?.images ?: WidgetItemImages(),
                        from = data?.from ?: WidgetCurrencyEntity(),
                        to = data?.to ?: WidgetCurrencyEntity(),
                        rates = data?.rates?.map { fromJsonCurrency(it) } ?: emptyList(),
                        sponsorLogo = data?.sponsorLogo
                    )
                }
                // A missing timestamp becomes 0.
                WidgetItemType.WidgetHoroscope -> {
                    WidgetItemData.HoroscopeItem(
                        id = data?.id ?: "",
                        name = data?.name ?: "",
                        range = data?.range ?: "",
                        teaser = data?.teaser ?: "",
                        details = data?.details ?: "",
                        images = data?.images ?: WidgetItemImages(),
                        timestamp = data?.timestamp ?: 0L,
                        shareUrl = data?.shareUrl ?: ""
                    )
                }
                WidgetItemType.WidgetMovies -> {
                    // Movie data arrives under different source names: filmCode becomes id, title
                    // becomes label, pictureLink becomes image and description becomes teaser.
                    WidgetItemData.MovieItem(
                        id = data?.filmCode ?: "",
                        label = data?.title ?: "",
                        image = data?.pictureLink ?: MovieImage(),
                        rating = data?.rating ?: "",
                        teaser = data?.description ?: "",
                        availableDates = data?.availableDates ?: emptyList()
                    )
                }
                WidgetItemType.WidgetEvents -> {
                    // externalUrl stays nullable, unlike shareUrl, so an absent value reaches the
                    // model as null rather than an empty string.
                    WidgetItemData.EventItem(
                        id = data?.id ?: "",
                        title = data?.title ?: "",
                        teaser = data?.teaser ?: "",
                        body = data?.body ?: "",
                        images = data?.images ?: WidgetItemImages(),
                        shareUrl = data?.shareUrl ?: "",
                        externalUrl = data?.externalUrl
                    )
                }
                WidgetItemType.WidgetRemedies -> {
                    // A missing reading time becomes 0 and missing authors an empty list.
                    WidgetItemData.RemedyItem(
                        id = data?.id ?: "",
                        title = data?.title ?: "",
                        teaser = data?.teaser ?: "",
                        body = data?.body ?: "",
                        images = data?.images ?: WidgetItemImages(),
                        readingTime = data?.readingTime ?: 0,
                        authors = data?.authors ?: emptyList(),
                        shareUrl = data?.shareUrl ?: ""
                    )
                }
                else -> {
                    return null
                }
            }
        )
    }

    @FromJson
    fun fromJsonCurrency(widgetRateJson: WidgetRateJson): WidgetCurrencyRate =
        widgetRateJson.run {
            // Trend is passed through without a default; a missing rate becomes 0f and a missing
            // timestamp 0.
            WidgetCurrencyRate(
                id = id ?: "",
                rate = rate ?: 0f,
                trend = trend,
                timestamp = timestamp ?: 0L
            )
        }

    @FromJson
    fun fromJsonGold(widgetRateJson: WidgetRateJson): WidgetGoldRate =
        widgetRateJson.run {
            // A missing price becomes a default WidgetGoldPrice, and trend is copied unchanged as
            // in the currency converter.
            WidgetGoldRate(
                id = id ?: "",
                price = price ?: WidgetGoldPrice(),
                trend = trend,
                timestamp = timestamp ?: 0L
            )
        }
}
