/*
 * States of the product listing screen: loading, a list of products, a failure carrying its
 * message, or no products.
 */
package sg.com.selsadex.app.inapppurchase.productslist

import sg.com.selsadex.app.model.BillingProductData

sealed class ProductListingViewState {
    object Loading : ProductListingViewState()
    class Success(val products: List<BillingProductData>) : ProductListingViewState()
    class Failed(val error: String) : ProductListingViewState()
    object Empty : ProductListingViewState()

}
