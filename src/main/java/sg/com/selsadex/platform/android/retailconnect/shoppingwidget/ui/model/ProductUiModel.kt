/*
 * Holds the display strings for one product card and works out which price and badge to show.
 * fromProduct maps an API Product, replacing a missing brand, name, URL, image or badge with an
 * empty string but leaving the three price fields null when absent. The helpers treat null and
 * blank values alike.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model

import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.api.Product

data class ProductUiModel(
    val brand: String,
    val name: String,
    val url: String,
    val imageUrl: String,
    val badgeText: String?,
    val displayDiscountedPrice: String?,
    val displayOriginalPrice: String?,
    val displayDiscountPercentageText: String?
) {

    // Prefers the discounted price, falling back to the original price.
    fun displayPrice(): String =
        displayDiscountedPrice.takeIf { it.isNullOrBlank().not() }
            ?: displayOriginalPrice.takeIf { it.isNullOrBlank().not() } ?: ""

    // The original price is only struck through when a discounted price is shown.
    fun displayStruckPrice(): String =
        displayOriginalPrice.takeIf {
            // Example: discounted "$24.99" and original "$29.99" gives "$29.99". With discounted
            // "" it gives "".
            it.isNullOrBlank().not() && displayDiscountedPrice.isNullOrBlank().not()
        } ?: ""

    /**
     * Null, empty and whitespace-only text all hide the badge, so the empty string that
     * fromProduct gives for a missing badge also hides it.
     */
    fun shouldShowBadge(): Boolean = badgeText.isNullOrBlank().not()

    companion object {
        // If deal or price is missing, all three price fields become null, and displayPrice then
        // returns "".
        fun fromProduct(product: Product): ProductUiModel =
            ProductUiModel(
                brand = product.brand ?: "",
                name = product.name ?: "",
                url = product.deal?.url ?: "",
                imageUrl = product.imageUrl ?: "",
                badgeText = product.badge ?: "",
                displayDiscountedPrice = product.deal?.price?.discounted,
                displayOriginalPrice = product.deal?.price?.original,
                displayDiscountPercentageText = product.deal?.price?.discountPercentage
            )
    }
}
