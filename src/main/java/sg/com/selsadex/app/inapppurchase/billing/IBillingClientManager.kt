/*
 * Declares the billing operations the purchase flow relies on: creating the client, querying
 * product details and existing purchases, giving lifecycle-bound observers the results, launching
 * a purchase from the product list screen, and acknowledging a completed purchase.
 */
package sg.com.selsadex.app.inapppurchase.billing

import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.Purchase
import sg.com.selsadex.app.inapppurchase.productslist.repo.skus.ProductDetailsObserver
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.app.model.BillingProductData

interface IBillingClientManager {

    fun create()

    fun queryProductsDetails()

    fun queryPurchases()

    fun observeProductsDetails(lifecycleOwner: LifecycleOwner, productDetailsObserver: ProductDetailsObserver)

    fun observePurchases(lifecycleOwner: LifecycleOwner, purchasesObserver: PurchasesObserver)

    fun launchPurchaseBillingFlow(activity: ProductListActivity, billingProductData: BillingProductData)

    fun acknowledgePurchase(purchase: Purchase)
}
