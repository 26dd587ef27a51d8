/*
 * Display strings for an offer: an optional promotional price, period and note beside a required
 * standard price and period.
 */
package sg.com.selsadex.app.iap

data class PricingInfo(
    val promotionalPrice: String? = null,
    val promotionalPeriod: String? = null,
    val promotionalNote: String? = null,
    val standardPrice: String,
    val standardPeriod: String,
    val standardNote: String? = null
)
