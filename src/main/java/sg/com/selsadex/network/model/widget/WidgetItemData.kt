/*
 * Holds the data for each kind of widget item as a closed set of immutable types, each with a
 * Moshi-generated adapter. Every property has a default, so a JSON key that is absent takes that
 * default.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

/**
 * Being sealed, a `when` over these subclasses can be exhaustive without an `else` branch.
 */
sealed class WidgetItemData {

    /**
     * Only `sponsorLogo` is nullable here, and `rates` starts out empty.
     */
    @JsonClass(generateAdapter = true)
    data class GoldItem(
        val id: String = "",
        val label: String = "",
        val images: WidgetItemImages = WidgetItemImages(),
        val rates: List<WidgetGoldRate> = emptyList(),
        val sponsorLogo: WidgetSponsorLogo? = null
    ) : WidgetItemData()

    /**
     * `from` and `to` default to empty entity instances, not null.
     */
    @JsonClass(generateAdapter = true)
    data class CurrencyItem(
        val id: String = "",
        val images: WidgetItemImages = WidgetItemImages(),
        val from: WidgetCurrencyEntity = WidgetCurrencyEntity(),
        val to: WidgetCurrencyEntity = WidgetCurrencyEntity(),
        val rates: List<WidgetCurrencyRate> = emptyList(),
        val sponsorLogo: WidgetSponsorLogo? = null
    ) : WidgetItemData()

    /**
     * Unlike the other variants, this one holds a single nullable `image` rather than
     * `WidgetItemImages`.
     */
    @JsonClass(generateAdapter = true)
    data class MovieItem(
        val id: String = "",
        val label: String = "",
        val image: MovieImage? = null,
        val rating: String = "",
        val teaser: String = "",
        val availableDates: List<MovieAvailableDate> = emptyList()
    ) : WidgetItemData()

    /**
     * `readingTime` is 0 when absent.
     */
    @JsonClass(generateAdapter = true)
    data class RemedyItem(
        val id: String = "",
        val title: String = "",
        val teaser: String = "",
        val body: String = "",
        val images: WidgetItemImages = WidgetItemImages(),
        val readingTime: Int = 0,
        val authors: List<WidgetArticleAuthor> = emptyList(),
        val shareUrl: String = ""
    ) : WidgetItemData()

    /**
     * `timestamp` is 0L when absent.
     */
    @JsonClass(generateAdapter = true)
    data class HoroscopeItem(
        val id: String = "",
        val name: String = "",
        val range: String = "",
        val teaser: String = "",
        val details: String = "",
        val images: WidgetItemImages = WidgetItemImages(),
        val timestamp: Long = 0L,
        val shareUrl: String = ""
    ) : WidgetItemData()

    /**
     * Only `externalUrl` is nullable, so an absent key reads as null and not as an empty string.
     */
    @JsonClass(generateAdapter = true)
    data class EventItem(
        val id: String = "",
        val title: String = "",
        val teaser: String = "",
        val body: String = "",
        val images: WidgetItemImages = WidgetItemImages(),
        val shareUrl: String = "",
        val externalUrl: String? = null
    ) : WidgetItemData()

    /**
     * A fieldless singleton with no generated adapter of its own.
     */
    object Unknown : WidgetItemData()
}
