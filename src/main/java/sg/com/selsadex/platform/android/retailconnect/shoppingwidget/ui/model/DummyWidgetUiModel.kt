/*
 * Builds a fixed sample widget with a header, call to action, lorem ipsum disclaimer and six
 * products. The products vary which price strings are empty and whether a badge is set, so the
 * price and badge rules in ProductUiModel can each be seen on screen. The products list is turned
 * into a persistent list because WidgetUiModel takes an ImmutableList.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model

import kotlinx.collections.immutable.toPersistentList
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.loremIpsum

/**
 * Traced through ProductUiModel: Product 1 has only an original price, so it shows "$4.99" with no
 * struck price. Product 4 has only a discounted price, so it shows "$39.99" with no struck price.
 * Products 3, 5 and 6 show both prices; for example, Product 5 shows "$34.99" with "$49.99"
 * struck. Only Products 1 and 5 show a badge.
 */
val dummyWidgetUiModel = WidgetUiModel(
    header = "Recommended Buys",
    products = listOf(
        ProductUiModel(
            brand = "Product 1",
            name = loremIpsum(),
            url = "https://www.google.com/",
            imageUrl = "https://placehold.co/600x400.png?text=Product+1",
            badgeText = "Limited Time Deal",
            displayDiscountedPrice = "",
            displayOriginalPrice = "$4.99",
            displayDiscountPercentageText = ""
        ),
        ProductUiModel(
            brand = "Product 2",
            name = loremIpsum(),
            url = "https://www.google.com/",
            imageUrl = "https://placehold.co/600x400.png?text=Product+2",
            badgeText = null,
            displayDiscountedPrice = "",
            displayOriginalPrice = "$19.99",
            displayDiscountPercentageText = "0% OFF"
        ),
        ProductUiModel(
            brand = "Product 3",
            name = "This is product 3",
            url = "https://www.google.com/",
            imageUrl = "https://placehold.co/600x400.png?text=Product+3",
            badgeText = null,
            displayDiscountedPrice = "$24.99",
            displayOriginalPrice = "$29.99",
            displayDiscountPercentageText = ""
        ),
        ProductUiModel(
            brand = "Product 4",
            name = "This is product 4",
            url = "https://www.google.com/",
            imageUrl = "https://placehold.co/600x400.png?text=Product+4",
            badgeText = null,
            displayDiscountedPrice = "$39.99",
            displayOriginalPrice = "",
            displayDiscountPercentageText = "0% OFF"
        ),
        ProductUiModel(
            brand = "Product 5",
            name = "This is product 5",
            url = "https://www.google.com/",
            imageUrl = "https://placehold.co/600x400.png?text=Product+5",
            badgeText = "Early Bird Deal",
            displayDiscountedPrice = "$34.99",
            displayOriginalPrice = "$49.99",
            displayDiscountPercentageText = "30% OFF"
        ),
        ProductUiModel(
            brand = "Product 6",
            name = "This is product 6",
            url = "https://www.google.com/",
            imageUrl = "https://placehold.co/600x400.png?text=Product+6",
            badgeText = null,
            displayDiscountedPrice = "$44.99",
            displayOriginalPrice = "$59.99",
            displayDiscountPercentageText = "25% OFF"
        )
    ).toPersistentList(),
    cta = "SHOP NOW",
    disclaimerText = loremIpsum()
)
