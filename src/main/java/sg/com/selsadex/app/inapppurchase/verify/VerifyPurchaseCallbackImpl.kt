/*
 * Receives the server's verification result for one purchase and passes it on. On success the
 * purchase is acknowledged through the billing manager and the purchase manager is told it
 * succeeded. On failure only the error message is forwarded.
 */
package sg.com.selsadex.app.inapppurchase.verify

import com.android.billingclient.api.Purchase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.inapppurchase.InAppPurchaseManager
import sg.com.selsadex.app.inapppurchase.billing.IBillingClientManager
import sg.com.selsadex.loginmodule.callbacks.VerifyPurchaseCallback

class VerifyPurchaseCallbackImpl(private val purchase: Purchase) : VerifyPurchaseCallback,
    KoinComponent {

    /**
     * Both managers are resolved lazily from Koin on first use.
     */
    private val inAppPurchaseManager: InAppPurchaseManager by inject()
    private val billingClientManager: IBillingClientManager by inject()

    override fun verifyPurchaseError(errorMsg: String?) {
        inAppPurchaseManager.updatePurchaseFailed(errorMsg)
    }

    override fun verifyPurchaseSuccess() {
        billingClientManager.acknowledgePurchase(purchase)
        inAppPurchaseManager.updatePurchaseSuccess()
    }
}
