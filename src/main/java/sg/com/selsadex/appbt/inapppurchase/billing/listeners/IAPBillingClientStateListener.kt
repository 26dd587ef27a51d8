package sg.com.selsadex.appbt.inapppurchase.billing.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseManager
import sg.com.selsadex.appbt.inapppurchase.billing.BillingClientManager

/**
 * When the billing client is ready, the purchases are queried; without billing, the session has
 * no purchase.
 */
class IAPBillingClientStateListener(
    private val billingClientManager: BillingClientManager,
    private val purchaseManager: InAppPurchaseManager
) : BillingClientStateListener {

    override fun onBillingServiceDisconnected() {}

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> billingClientManager.queryPurchases()
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> purchaseManager.processEmptyPurchase()
            else -> return
        }
    }
}
