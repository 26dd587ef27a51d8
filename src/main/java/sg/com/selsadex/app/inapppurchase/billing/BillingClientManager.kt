/*
 * Wraps a Play Billing BillingClient for subscription products and republishes its asynchronous
 * results as LiveData. Callers call create() to connect. They then use queryProductsDetails,
 * queryPurchases, launchPurchaseBillingFlow and acknowledgePurchase, each of which checks
 * billingClient.isReady first. Product detail results pass through
 * ZBProductDetailsResponseListener into productDetailsLiveData. Purchase updates and purchase
 * query results both go through one shared PurchasesHandler into purchasesLiveData, which UI code
 * subscribes to through observeProductsDetails and observePurchases.
 */
package sg.com.selsadex.app.inapppurchase.billing

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.sdk.adapters.MultiCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.com.selsadex.app.R
import sg.com.selsadex.app.inapppurchase.InAppPurchaseManager
import sg.com.selsadex.app.inapppurchase.billing.listeners.IAPBillingClientStateListener
import sg.com.selsadex.app.inapppurchase.billing.listeners.IAPResponseListener
import sg.com.selsadex.app.inapppurchase.billing.listeners.IAPUpdatedListener
import sg.com.selsadex.app.inapppurchase.billing.listeners.ZBProductDetailsResponseListener
import sg.com.selsadex.app.inapppurchase.productslist.repo.skus.ProductDetailsObserver
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.app.model.BillingProductData

class BillingClientManager(
    private val appContext: Context,
    private val inAppPurchaseManager: InAppPurchaseManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : IBillingClientManager {

    /**
     * Fed from two sources, purchasesUpdatedListener after a billing flow and
     * purchasesResponseListener after queryPurchases, because both wrap the same purchasesHandler.
     */
    val purchasesLiveData = MutableLiveData<PurchaseState>()

    val productDetailsLiveData: MutableLiveData<ProductDetailsState> = MutableLiveData()

    /**
     * Receives queryProductDetailsAsync results and hands them to a ProductDetailsResponseHandler
     * that posts into productDetailsLiveData.
     */
    val productDetailsResponseListener: ZBProductDetailsResponseListener =
        ZBProductDetailsResponseListener(
            ProductDetailsResponseHandler(
                productDetailsLiveData,
            ),
        )

    /**
     * Receives this manager itself, so the connection callback can call back into it.
     */
    val billingClientStateListener = IAPBillingClientStateListener(this, inAppPurchaseManager)
    private val purchasesHandler = PurchasesHandler(purchasesLiveData)
    private val purchasesUpdatedListener = IAPUpdatedListener(purchasesHandler)

    val purchasesResponseListener: IAPResponseListener = IAPResponseListener(purchasesHandler)

    override fun acknowledgePurchase(purchase: Purchase) {
        // When the client is not connected the purchase is silently left unacknowledged; nothing
        // is posted to purchasesLiveData.
        if (!billingClient.isReady) return
        if (purchase.isAcknowledged) return
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
        // A new CoroutineScope on ioDispatcher is created per call, so the request is not tied to
        // any lifecycle.
        CoroutineScope(ioDispatcher).launch {
            with(billingClient) {
                acknowledgePurchase(
                    acknowledgePurchaseParams.build(),
                    MultiCallback(5 * 5),
                )
            }
        }
    }

    override fun create() {
        // Skipping the call when already ready avoids starting a second connection; the outcome is
        // reported to billingClientStateListener.
        if (!billingClient.isReady) {
            billingClient.startConnection(billingClientStateListener)
        }
    }

    override fun launchPurchaseBillingFlow(
        activity: ProductListActivity,
        billingProductData: BillingProductData,
    ) {
        if (!billingClient.isReady) return
        // Without ProductDetails there is nothing to sell, so no flow is launched.
        val productDetails = billingProductData.productDetails ?: return
        // Only the first entry of subscriptionOfferDetails is used; any other offers on the
        // product are ignored.
        val productDetailsOfferToken = productDetails.subscriptionOfferDetails
            ?.first()
            ?.offerToken
            ?: ""
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams
                    .newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetailsOfferToken)
                    .build(),
            )
        val billingFlowParams =
            BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

        // The purchase result does not come back from this call; it arrives later through
        // purchasesUpdatedListener into purchasesLiveData.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    override fun observeProductsDetails(
        lifecycleOwner: LifecycleOwner,
        productDetailsObserver: ProductDetailsObserver,
    ) {
        // Observation is bound to lifecycleOwner, so the observer stops receiving states once that
        // owner is destroyed.
        productDetailsLiveData.observe(lifecycleOwner, productDetailsObserver)
    }

    override fun observePurchases(
        lifecycleOwner: LifecycleOwner,
        purchasesObserver: PurchasesObserver,
    ) {
        purchasesLiveData.observe(lifecycleOwner, purchasesObserver)
    }

    override fun queryProductsDetails() {
        // Unlike the other guarded methods, this one reports the not-ready case by posting an
        // Error state with a localized message, so observers are told of the failure.
        if (!billingClient.isReady) {
            productDetailsLiveData.postValue(
                ProductDetailsState.Error(
                    appContext.getString(R.string.iap_error_account_not_available),
                ),
            )
            return
        }
        CoroutineScope(ioDispatcher).launch {
            val queryProductDetailsParams = QueryProductDetailsParams
                .newBuilder()
                .setProductList(
                    inAppPurchaseManager.getProductIdsFromRemoteConfig().map {
                        QueryProductDetailsParams.Product
                            .newBuilder()
                            .setProductId(it)
                            .setProductType(
                                BillingClient.ProductType.SUBS,
                            ).build()
                    },
                )
            with(billingClient) {
                queryProductDetailsAsync(
                    queryProductDetailsParams.build(),
                    productDetailsResponseListener,
                )
            }
        }
    }

    override fun queryPurchases() {
        if (!billingClient.isReady) return
        CoroutineScope(ioDispatcher).launch {
            // Results reach purchasesResponseListener and then the same purchasesHandler used for
            // live purchase updates.
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                purchasesResponseListener,
            )
        }
    }

    /**
     * Kotlin initializes properties top to bottom, so this must stay below
     * purchasesUpdatedListener; if it were moved above it, setListener would receive an
     * uninitialized value.
     */
    val billingClient: BillingClient =
        BillingClient
            .newBuilder(appContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
}
