/*
 * Starts server verification of a purchase. It reads the product id, looks up the product's name
 * in the remote-config product list and builds request parameters from the purchase token, id and
 * name. It then hands these to the login manager.
 */
package sg.com.selsadex.app.inapppurchase.verify

import android.content.Context
import com.android.billingclient.api.Purchase
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.app.views.login.LoginUtils
import sg.com.selsadex.loginmodule.LoginManager

class VerifyPurchaseHandler(
    private val context: Context,
    private val loginManager: LoginManager,
    private val configProvider: RemoteConfigProvider,
) {

    fun verifyPurchase(purchase: Purchase) {
        val productId = BillingUtils.getPurchaseId(purchase)

        val products = configProvider.getIAPProductsConfig(
            context,
            "in_app_purchase_products"
        )

        val productPName = BillingUtils.getPurchaseName(productId, products)

        val tokenParam = purchase.purchaseToken
        val data = LoginUtils.makeVerifyPurchaseParams(tokenParam, productId, productPName)

        // The callback is set before the request is sent. It holds this purchase so it can
        // acknowledge it on success.
        loginManager.setVerifyPurchaseCallback(VerifyPurchaseCallbackImpl(purchase))
        loginManager.verifyPurchase(data)
    }
}
