package sg.com.selsadex.app.inapppurchase.billing.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.app.inapppurchase.billing.PurchasesHandler

/**
 * This class defines the behavior when the subscription async callback give a response to the subscription's status
 */
// PurchasesUpdatedListener is a listener for updated purchases (onPurchasesUpdated), launch billing flow.
class IAPUpdatedListener(
    private val purchaseHandler: PurchasesHandler
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null list on OK is dropped with no handler call. True marks these as coming from a
            // purchase flow, unlike query results, which pass false.
            purchases?.let { purchaseHandler.processPurchasesSuccess(purchasesList = it, true) }
        } else {
            // Every non-OK code takes this path, including a user cancelling the flow.
            purchaseHandler.processPurchaseError(
                error = BillingUtils.getIAPurchaseErrorMessage(
                    errorCode = billingResult.responseCode
                )
            )
        }
    }
}
