/*
 * Routes the result of a purchases query to a PurchasesHandler. An OK response code hands over the
 * purchase list. Any other code is first turned into an error message.
 */
package sg.com.selsadex.app.inapppurchase.billing.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.app.inapppurchase.billing.PurchasesHandler

// PurchasesResponseListener allows to query purchase information (onQueryPurchasesResponse, when subscription success/fail)
class IAPResponseListener(
    private val purchaseHandler: PurchasesHandler
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        queryPurchaseResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        if (queryPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The false flag marks this as the query path. The purchase-update listener calls the
            // same method with true.
            purchaseHandler.processPurchasesSuccess(purchasesList = purchases, false)
        } else {
            // On failure the purchases list is dropped, and only the message built from the
            // response code is passed on.
            purchaseHandler.processPurchaseError(
                error = BillingUtils.getIAPurchaseErrorMessage(
                    errorCode = queryPurchaseResult.responseCode
                )
            )
        }
    }
}
