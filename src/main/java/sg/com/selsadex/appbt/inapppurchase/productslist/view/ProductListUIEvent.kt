/*
 * One-shot requests the product list view model posts for the activity's observer; two carry a
 * product detail or a product id.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view

import sg.com.selsadex.appbt.model.ProductDetail

sealed class ProductListUIEvent {
    class LaunchPurchaseBillingFlow(val productDetail: ProductDetail) : ProductListUIEvent()
    class OpenGooglePlaySubscriptionPage(val productId: String) : ProductListUIEvent()
    object LaunchTNC : ProductListUIEvent()
    object LaunchPrivacyPolicy : ProductListUIEvent()
}
