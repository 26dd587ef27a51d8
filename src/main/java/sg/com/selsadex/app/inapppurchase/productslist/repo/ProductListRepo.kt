/*
 * Contract for a product list source: register for billing details, build the list, read an item
 * by position, and merge received details.
 */
package sg.com.selsadex.app.inapppurchase.productslist.repo

import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.ProductDetails
import sg.com.selsadex.app.model.BillingProductData

interface ProductListRepo {
    fun observeProductDetails(lifecycleOwner: LifecycleOwner)

    fun getProductList()

    fun getProductItem(position: Int): BillingProductData?

    fun updateProductList(productDetailsList: List<ProductDetails>)
}
