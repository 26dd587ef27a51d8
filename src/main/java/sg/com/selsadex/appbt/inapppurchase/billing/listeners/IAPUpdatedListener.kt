package sg.com.selsadex.appbt.inapppurchase.billing.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.inapppurchase.billing.PurchasesHandler

/** Purchases from a purchase flow go to the handler as updated ones, or the error's message. */
class IAPUpdatedListener(
    private val purchaseHandler: PurchasesHandler
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.let { purchaseHandler.processPurchasesSuccess(it, true) }
        } else {
            purchaseHandler.processPurchaseError(BillingUtils.getIAPurchaseErrorMessage(billingResult.responseCode))
        }
    }
}
