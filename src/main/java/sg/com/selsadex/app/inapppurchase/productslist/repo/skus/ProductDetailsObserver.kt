/*
 * Turns billing product-details states into product listing view states. Empty and Error set the
 * shared state flow directly. Success passes the details to the repository, which filters its
 * config-built list, attaches the details and then publishes Success on that flow itself.
 */
package sg.com.selsadex.app.inapppurchase.productslist.repo.skus

import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.MutableStateFlow
import sg.com.selsadex.app.inapppurchase.billing.ProductDetailsState
import sg.com.selsadex.app.inapppurchase.productslist.ProductListingViewState
import sg.com.selsadex.app.inapppurchase.productslist.repo.ProductListRepo

class ProductDetailsObserver(
    private val productListRepo: ProductListRepo,
    private val liveData: MutableStateFlow<ProductListingViewState>
) : Observer<ProductDetailsState> {
    override fun onChanged(value: ProductDetailsState) {
        when (value) {
            is ProductDetailsState.Empty -> {
                liveData.value = ProductListingViewState.Empty
            }
            is ProductDetailsState.Error -> {
                liveData.value =
                    ProductListingViewState.Failed(value.errorMessage)
            }
            is ProductDetailsState.Success -> {
                // Nothing is written to the flow here; updateProductList sets the Success state
                // once the details are merged.
                productListRepo.updateProductList(value.productDetailsList)
            }
        }
    }
}
