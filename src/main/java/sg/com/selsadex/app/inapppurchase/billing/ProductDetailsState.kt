/*
 * The outcome of a product details query: an error message, no products, or a non-empty product
 * list.
 */
package sg.com.selsadex.app.inapppurchase.billing

import com.android.billingclient.api.ProductDetails

sealed class ProductDetailsState {

    class Error(val errorMessage: String) : ProductDetailsState()

    data object Empty : ProductDetailsState()

    class Success(val productDetailsList: List<ProductDetails>) : ProductDetailsState()

}
