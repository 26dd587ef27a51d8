package sg.com.selsadex.appbt.inapppurchase.billing.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.inapppurchase.billing.PurchasesHandler

/** Queried purchases (not from a purchase flow) go to the handler, or the error's message. */
class IAPResponseListener(
    private val purchaseHandler: PurchasesHandler
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(queryPurchaseResult: BillingResult, purchases: MutableList<Purchase>) {
        if (queryPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchaseHandler.processPurchasesSuccess(purchases, false)
        } else {
            purchaseHandler.processPurchaseError(BillingUtils.getIAPurchaseErrorMessage(queryPurchaseResult.responseCode))
        }
    }
}
