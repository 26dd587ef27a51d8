/*
 * Forwards the outcome of a product details query to a ProductDetailsResponseHandler, split on the
 * BillingResult response code.
 */
package sg.com.selsadex.app.inapppurchase.billing.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.app.inapppurchase.billing.ProductDetailsResponseHandler

// ProductDetailsResponseListener interface tells the client that the onProductDetailsResponse () method is called after fetching and obtaining the subscription on the list.
class ZBProductDetailsResponseListener(
    private val handler: ProductDetailsResponseHandler
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        // Only BillingResponseCode.OK counts as success. Every other code goes to the error path,
        // and the list is not handed over in that case.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK result with an empty list still arrives here, so the handler must cope with
            // having no products.
            handler.processResponseSuccess(productDetailsList = productDetailsList)
        } else {
            // The handler receives only the message that BillingUtils.getIAPurchaseErrorMessage
            // builds from the code, not the raw code itself.
            handler.processResponseError(
                error = BillingUtils.getIAPurchaseErrorMessage(
                    errorCode = billingResult.responseCode
                )
            )
        }
    }
}
