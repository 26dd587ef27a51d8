package sg.com.selsadex.appbt.inapppurchase.productslist.repo.skus

import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.MutableStateFlow
import sg.com.selsadex.appbt.inapppurchase.billing.SkuDetailState
import sg.com.selsadex.appbt.inapppurchase.productslist.ProductDetailState
import sg.com.selsadex.appbt.inapppurchase.productslist.repo.ProductListRepo

/**
 * Empty and Error map straight to screen states; Success goes through the repo, which merges the
 * details into the configured products.
 */
class SkuDetailsObserver(
    private val productListRepo: ProductListRepo,
    private val productDetailState: MutableStateFlow<ProductDetailState>
) : Observer<SkuDetailState> {
    override fun onChanged(value: SkuDetailState) {
        when (value) {
            is SkuDetailState.Empty -> productDetailState.value = ProductDetailState.Empty
            is SkuDetailState.Error -> productDetailState.value = ProductDetailState.Failed(value.errorMessage)
            is SkuDetailState.Success -> productListRepo.updateProductList(value.skuDetails)
        }
    }
}
