/*
 * No-op implementation of IBillingClientManager: every method returns immediately without touching
 * billing, so observers registered through it never receive any state.
 */
package sg.com.selsadex.app.inapppurchase.billing

import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.Purchase
import sg.com.selsadex.app.inapppurchase.productslist.repo.skus.ProductDetailsObserver
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.app.model.BillingProductData

class BillingClientManagerStub : IBillingClientManager {
    override fun acknowledgePurchase(purchase: Purchase) {}

    override fun create() {}

    override fun launchPurchaseBillingFlow(
        activity: ProductListActivity,
        billingProductData: BillingProductData,
    ) {
    }

    override fun observeProductsDetails(
        lifecycleOwner: LifecycleOwner,
        productDetailsObserver: ProductDetailsObserver,
    ) {
    }

    override fun observePurchases(
        lifecycleOwner: LifecycleOwner,
        purchasesObserver: PurchasesObserver,
    ) {
    }

    /**
     * Unlike the real manager, this posts no Error state when billing is unavailable.
     */
    override fun queryProductsDetails() {}

    override fun queryPurchases() {}
}
