package sg.com.selsadex.appbt.inapppurchase.billing.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.inapppurchase.billing.SkuDetailsHandler

/** The subscriptions' details go to the handler (none when the list is null), or the error's message. */
class IAPSkusResponseListener(
    private val skuDetailsHandler: SkuDetailsHandler
) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            skuDetailsHandler.processSkuDetailsSuccess(skuDetailsList.orEmpty())
        } else {
            skuDetailsHandler.processSkuDetailsError(BillingUtils.getIAPurchaseErrorMessage(billingResult.responseCode))
        }
    }
}
