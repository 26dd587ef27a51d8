/*
 * Declares what a billing client manager provides: client setup, queries, the purchase flow and
 * acknowledgement. The query methods return Unit, and the observe methods register purchase and
 * product-detail observers tied to a LifecycleOwner.
 */
package sg.com.selsadex.appbt.inapppurchase.billing

import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.Purchase
import sg.com.selsadex.appbt.inapppurchase.productslist.repo.skus.SkuDetailsObserver
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.appbt.model.ProductDetail

interface IBillingClientManager {
    fun create()
    fun querySkuDetails()
    fun launchPurchaseBillingFlow(activity: ProductListActivity, productDetail: ProductDetail)
    fun queryPurchases()
    fun acknowledgePurchase(purchase: Purchase)
    fun observePurchases(lifecycleOwner: LifecycleOwner, purchasesObserver: PurchasesObserver)
    fun observeSkuDetails(lifecycleOwner: LifecycleOwner, skuDetailsObserver: SkuDetailsObserver)
}
