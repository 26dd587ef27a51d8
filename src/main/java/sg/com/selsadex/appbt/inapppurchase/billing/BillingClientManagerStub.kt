/*
 * Implements IBillingClientManager with methods that do nothing. No connection is made, no queries
 * or purchase flows run, and observers passed to observePurchases or observeSkuDetails are never
 * registered, so they never receive a value.
 */
package sg.com.selsadex.appbt.inapppurchase.billing

import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.Purchase
import sg.com.selsadex.appbt.inapppurchase.productslist.repo.skus.SkuDetailsObserver
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.appbt.model.ProductDetail

class BillingClientManagerStub : IBillingClientManager {

    override fun create() {
        // ignore
    }

    /**
     * Unlike BillingClientManager, which posts an error when not connected, this emits nothing, so
     * a screen using the stub receives no SKU state at all.
     */
    override fun querySkuDetails() {
        // ignore
    }

    override fun launchPurchaseBillingFlow(
        activity: ProductListActivity,
        productDetail: ProductDetail
    ) {
        // ignore
    }

    override fun acknowledgePurchase(purchase: Purchase) {
        // ignore
    }

    override fun observePurchases(
        lifecycleOwner: LifecycleOwner,
        purchasesObserver: PurchasesObserver
    ) {
        // ignore
    }

    override fun observeSkuDetails(
        lifecycleOwner: LifecycleOwner,
        skuDetailsObserver: SkuDetailsObserver
    ) {
        // ignore
    }

    override fun queryPurchases() {
        // ignore
    }
}
