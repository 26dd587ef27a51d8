/*
 * Starts server-side verification of a Play Billing purchase. It takes the product id from the
 * purchase and looks up the product name in the remote-config product list. It builds the request
 * from the purchase token, id and name, registers a callback bound to this purchase on
 * LoginManager, and then sends the request.
 */
package sg.com.selsadex.appbt.inapppurchase.verify

import android.content.Context
import com.android.billingclient.api.Purchase
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.views.login.LoginUtils
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData

class VerifyPurchaseHandler(
    private val context: Context,
    private val loginManager: LoginManager,
    private val configProvider: RemoteConfigProvider
) {
    fun verifyPurchase(purchase: Purchase) {
        // call verify purchase api
        val productId: String = BillingUtils.getPurchaseId(purchase)
        // The product name comes from the remote-config product list.
        val productName: String = BillingUtils.getPurchaseName(productId,
            configProvider.getIAPProductsConfig(context, "in_app_purchase_products"))
            val params: ApiRequestData = LoginUtils.makeVerifyPurchaseParams(
                purchase.purchaseToken, productId, productName
            )
            // The callback is set before the request is sent so that the result reaches the
            // callback holding this purchase.
            loginManager.setVerifyPurchaseCallback(VerifyPurchaseCallbackImpl(purchase))
            loginManager.verifyPurchase(params)
    }
}
