package sg.com.selsadex.app.inapppurchase.billing.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import sg.com.selsadex.app.inapppurchase.InAppPurchaseManager
import sg.com.selsadex.app.inapppurchase.billing.BillingClientManager

/**
 * This class defines the behavior when the billing client is ready/non-ready
 */
// BillingClientStateListener is a listener for setup completion (onBillingSetupFinished) and
// disconnection (onBillingServiceDisconnected).
class IAPBillingClientStateListener(
    private val billingClientManager: BillingClientManager,
    private val purchaseManager: InAppPurchaseManager
): BillingClientStateListener {

    /**
     * Disconnection is ignored here, so nothing in this listener reconnects.
     */
    override fun onBillingServiceDisconnected() {}

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // BILLING_UNAVAILABLE is handled as having no purchases, so the manager still gets a
        // result; every other non-OK code ends here with no further call.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> billingClientManager.queryPurchases()
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> purchaseManager.processEmptyPurchase()
            else -> return
        }
    }
}
