package sg.com.selsadex.appbt.inapppurchase.productslist

import sg.com.selsadex.appbt.model.ProductDetail

/**
 * What the product list screen shows: loading, no products, the products, or an error message.
 */
sealed class ProductDetailState {
    object Loading : ProductDetailState()
    object Empty : ProductDetailState()
    class Success(val products: List<ProductDetail>) : ProductDetailState()
    class Failed(val error: String) : ProductDetailState()
}
