/*
 * Builds the in-app product list from remote config entries marked as displayed, then merges in
 * billing product details. observeProductDetails registers a ProductDetailsObserver with the
 * billing manager; on a success state that observer calls back into updateProductList.
 * updateProductList drops products that have no details, attaches the details to the rest and
 * publishes Success on the state flow. The observer writes Empty and Failed to that same flow.
 */
package sg.com.selsadex.app.inapppurchase.productslist.repo

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.inapppurchase.billing.IBillingClientManager
import sg.com.selsadex.app.inapppurchase.productslist.ProductListingViewState
import sg.com.selsadex.app.inapppurchase.productslist.repo.skus.ProductDetailsObserver
import sg.com.selsadex.app.model.BillingProductData

class ProductListRepoImpl(
    private val context: Context,
    private val productListingViewState: MutableStateFlow<ProductListingViewState>
) :
    ProductListRepo,
    KoinComponent {
    private val billingClientManager: IBillingClientManager by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val productDetailsObserver = ProductDetailsObserver(this, productListingViewState)
    private val productList: MutableList<BillingProductData> = mutableListOf()

    /*
    * ===========
    * PUBLIC API
    * ===========*/

    override fun getProductItem(position: Int): BillingProductData? {
        // Returns null for an empty list or a position past the end, so with three products
        // position 3 gives null rather than throwing.
        if (productList.isNotEmpty() && position < productList.size) {
            return productList[position]
        }
        return null
    }

    override fun getProductList() {

        billingClientManager.queryProductsDetails()

        // Only entries with productDisplayed set are added, in config order, which is the order
        // that positions in getProductItem refer to.
        remoteConfigProvider.getIAPProductsConfig(context, IN_APP_PRODUCT_CONFIG_KEY).forEach {
            if (it.productDisplayed) {
                val billingProductData = BillingProductData(
                    productId = it.productId,
                    productName = it.productName,
                    productSummary = it.productSummary,
                    productDescriptions = it.productDescriptions,
                    productPriceInfo = it.productPriceInfo,
                    productIntroductoryPriceInfo = it.productIntroductoryPriceInfo,
                    productShowRenewable = it.productShowRenewable
                )

                productList.add(billingProductData)
            }
        }
    }

    override fun observeProductDetails(lifecycleOwner: LifecycleOwner) {
        billingClientManager.observeProductsDetails(lifecycleOwner, productDetailsObserver)
    }

    override fun updateProductList(productDetailsList: List<ProductDetails>) {

        val skuDetailsHashMap = productDetailsList.associateBy { it.productId }
        // Keeps only products that the billing result returned: with config entries A, B, C and
        // details for A and C, the list becomes A, C.
        productList.removeAll { skuDetailsHashMap[it.productId] == null }

        productList.forEach {
            skuDetailsHashMap[it.productId]?.let { skuDetails ->
                it.productDetails = skuDetails
            }
        }

        // Success is built from productList itself, after filtering and after details are
        // attached.
        val success = ProductListingViewState.Success(productList)
        productListingViewState.value = success
    }

    companion object {
        const val IN_APP_PRODUCT_CONFIG_KEY = "in_app_purchase_products"
    }
}
