package sg.com.selsadex.appbt.inapppurchase.productslist.repo

import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.SkuDetails
import sg.com.selsadex.appbt.model.ProductDetail

interface ProductListRepo {
    fun observeSkuDetails(lifecycleOwner: LifecycleOwner)

    fun getProductList()

    /**
     * Returns null when nothing sits at position.
     */
    fun getProductItem(position: Int): ProductDetail?

    fun updateProductList(skuDetailsList: List<SkuDetails>)
}
