/*
 * Reports the outcome of server-side verification for one held Play Billing purchase. On success
 * it acknowledges the purchase with the billing client and then tells InAppPurchaseManager the
 * purchase succeeded; on error it only forwards the message. Both collaborators come from Koin on
 * first use, so they must be registered before either callback runs.
 */
package sg.com.selsadex.appbt.inapppurchase.verify

import com.android.billingclient.api.Purchase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseManager
import sg.com.selsadex.appbt.inapppurchase.billing.IBillingClientManager
import sg.com.selsadex.loginmodule.callbacks.VerifyPurchaseCallback

class VerifyPurchaseCallbackImpl (val purchase : Purchase) : VerifyPurchaseCallback, KoinComponent{

    private val purchaseManager : InAppPurchaseManager by inject()
    private val billingClientManager : IBillingClientManager by inject()

    override fun verifyPurchaseSuccess() {
        // Acknowledgement happens only on this success path, so a purchase whose verification
        // fails is not acknowledged by this class.
        billingClientManager.acknowledgePurchase(purchase)
        purchaseManager.updatePurchaseSuccess()
    }

    override fun verifyPurchaseError(errorMsg: String?) {
        purchaseManager.updatePurchaseFailed(errorMsg)
    }
}
