/*
 * Wraps one Play Billing client for subscription products and exposes its results as LiveData.
 * Callers connect with create, then query SKU details or purchases, launch a purchase flow and
 * acknowledge purchases. Each of these calls checks isReady first, so before the connection
 * completes they do nothing, except querySkuDetails, which posts an error state. SKU query results
 * travel through IAPSkusResponseListener and SkuDetailsHandler into skuDetailsLiveData, while
 * purchase flow updates and purchase queries both feed the one PurchasesHandler that writes
 * purchasesLiveData. UI code reads results only through observePurchases and observeSkuDetails.
 */
package sg.com.selsadex.appbt.inapppurchase.billing

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseManager
import sg.com.selsadex.appbt.inapppurchase.billing.listeners.IAPBillingClientStateListener
import sg.com.selsadex.appbt.inapppurchase.billing.listeners.IAPResponseListener
import sg.com.selsadex.appbt.inapppurchase.billing.listeners.IAPSkusResponseListener
import sg.com.selsadex.appbt.inapppurchase.billing.listeners.IAPUpdatedListener
import sg.com.selsadex.appbt.inapppurchase.productslist.repo.skus.SkuDetailsObserver
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.appbt.model.ProductDetail

class BillingClientManager(
    private val context: Context,
    private val inAppPurchaseManager: InAppPurchaseManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    IBillingClientManager {
    private val purchasesLiveData = MutableLiveData<PurchaseState>()
    private val skuDetailsLiveData = MutableLiveData<SkuDetailState>()

    private val skuDetailsResponseListener = IAPSkusResponseListener(SkuDetailsHandler(skuDetailsLiveData))

    /**
     * Shared by updatedListener and purchasesResponseListener, so results from a purchase flow and
     * from a purchase query land in the same purchasesLiveData stream.
     */
    private val purchasesHandler = PurchasesHandler(purchasesLiveData)

    private val billingClientStateListener: BillingClientStateListener =
        IAPBillingClientStateListener(this, inAppPurchaseManager)
    private val updatedListener: PurchasesUpdatedListener =
        IAPUpdatedListener(purchasesHandler)
    private val purchasesResponseListener =
        IAPResponseListener(purchasesHandler)

    /**
     * Built once per manager with updatedListener attached, so every purchase flow started by
     * launchPurchaseBillingFlow reports back through purchasesHandler; pending purchases are
     * enabled on the client.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(updatedListener)
        .enablePendingPurchases()
        .build()

    override fun create() {
        // Skips startConnection when already connected; the connection result is handled by
        // billingClientStateListener.
        if (!billingClient.isReady) {
            billingClient.startConnection(billingClientStateListener)
        }
    }

    override fun querySkuDetails() {
        if (!billingClient.isReady) {
            // Uses postValue rather than setValue, so the error can be reported from any thread;
            // observers receive it as the current SKU state.
            skuDetailsLiveData.postValue(
                SkuDetailState.Error(context.getString(R.string.iap_error_account_not_available))
            )
        } else {
            // Product ids come from InAppPurchaseManager and are all queried with the SUBS type.
            val skList = inAppPurchaseManager.getInAppProductIdsList()
            // A new scope on ioDispatcher is created for each call; the response arrives later in
            // skuDetailsResponseListener, not as this method's result.
            CoroutineScope(ioDispatcher).launch {
                billingClient.querySkuDetailsAsync(
                    SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS)
                        .setSkusList(skList)
                        .build(),
                    skuDetailsResponseListener
                )
            }
        }
    }

    override fun launchPurchaseBillingFlow(activity: ProductListActivity, productDetail: ProductDetail) {
        if (!billingClient.isReady) {
            return
        }

        // Returns without posting anything to either LiveData when the product carries no
        // SkuDetails, so the caller gets no feedback in this case.
        if (productDetail.skuDetails == null)
            return

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(productDetail.skuDetails!!)
            .build()
        // The outcome is delivered to updatedListener, not returned here.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    override fun acknowledgePurchase(purchase: Purchase) {
        if (!billingClient.isReady) {
            return
        }

        // Purchases that are already acknowledged are skipped, so calling this again for the same
        // purchase issues no second request.
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
            CoroutineScope(ioDispatcher).launch {
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                }
            }
        }
    }

    /**
     * Observation is bound to lifecycleOwner, so the observer stops receiving values once that
     * owner is destroyed.
     */
    override fun observePurchases(
        lifecycleOwner: LifecycleOwner,
        purchasesObserver: PurchasesObserver
    ) = purchasesLiveData.observe(lifecycleOwner, purchasesObserver)

    override fun observeSkuDetails(
        lifecycleOwner: LifecycleOwner,
        skuDetailsObserver: SkuDetailsObserver
    ) = skuDetailsLiveData.observe(lifecycleOwner, skuDetailsObserver)

    override fun queryPurchases() {
        if (!billingClient.isReady) {
            return
        }

        // Results go to purchasesResponseListener and from there into purchasesLiveData.
        CoroutineScope(ioDispatcher).launch {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, purchasesResponseListener)
        }
    }
}
