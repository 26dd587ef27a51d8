/*
 * Declares the one-off UI actions that the product list view model posts for its screen to carry
 * out, two of which carry data.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view

import sg.com.selsadex.app.model.BillingProductData

/**
 * Product List UI Event
 */
sealed class ProductListUIEvent {
    object LaunchTNC : ProductListUIEvent()
    class LaunchPurchaseBillingFlow(val billingProductData: BillingProductData) : ProductListUIEvent()
    object LaunchPrivacyPolicy : ProductListUIEvent()
    class OpenGooglePlaySubscriptionPage(val productId: String) : ProductListUIEvent()
}
