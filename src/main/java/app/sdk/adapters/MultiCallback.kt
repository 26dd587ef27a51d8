package app.sdk.adapters

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

/**
 * Callback shared by several billing calls; kind 25 (BillingClientManager.acknowledgePurchase) takes the
 * acknowledgement's result and does nothing with it, as the other family's acknowledgement does.
 */
class MultiCallback(private val kind: Int) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
    }
}
