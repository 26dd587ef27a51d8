package sg.com.selsadex.appbt.inapppurchase.productslist.repo

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.inapppurchase.billing.IBillingClientManager
import sg.com.selsadex.appbt.inapppurchase.productslist.ProductDetailState
import sg.com.selsadex.appbt.inapppurchase.productslist.repo.skus.SkuDetailsObserver
import sg.com.selsadex.appbt.model.ProductDetail

/**
 * The products the remote config lists for display, each completed with its billing SkuDetails.
 */
class ProductListRepoImpl(
    private val context: Context,
    private val productDetailState: MutableStateFlow<ProductDetailState>
) : ProductListRepo, KoinComponent {
    private val billingClientManager: IBillingClientManager by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val skuDetailsObserver = SkuDetailsObserver(this, productDetailState)
    private val productList: MutableList<ProductDetail> = mutableListOf()

    override fun getProductItem(position: Int): ProductDetail? = productList.getOrNull(position)

    override fun getProductList() {
        // The details reach updateProductList through the observer registered in observeSkuDetails.
        billingClientManager.querySkuDetails()
        remoteConfigProvider.getIAPProductsConfig(context, IN_APP_PRODUCT_CONFIG_KEY).forEach {
            if (it.productDisplayed) {
                productList.add(
                    ProductDetail(
                        productId = it.productId,
                        productName = it.productName,
                        productSummary = it.productSummary,
                        productDescriptions = it.productDescriptions,
                        productPriceInfo = it.productPriceInfo,
                        productIntroductoryPriceInfo = it.productIntroductoryPriceInfo,
                        productShowRenewable = it.productShowRenewable
                    )
                )
            }
        }
    }

    override fun observeSkuDetails(lifecycleOwner: LifecycleOwner) {
        billingClientManager.observeSkuDetails(lifecycleOwner, skuDetailsObserver)
    }

    override fun updateProductList(skuDetailsList: List<SkuDetails>) {
        // Products that billing does not know are dropped.
        val skuDetailsMap = skuDetailsList.associateBy { it.sku }
        productList.removeAll { skuDetailsMap[it.productId] == null }
        productList.forEach { it.skuDetails = skuDetailsMap[it.productId] }
        productDetailState.value = ProductDetailState.Success(productList.toList())
    }

    companion object {
        const val IN_APP_PRODUCT_CONFIG_KEY = "in_app_purchase_products"
    }
}
