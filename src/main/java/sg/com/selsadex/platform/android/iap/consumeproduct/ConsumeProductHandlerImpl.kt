/*
 * Consumes a one-time purchase through the Play Billing client and turns the outcome into a
 * ConsumeProductResult. consumeOneTimePurchase first checks the product type, then asks the
 * connection handler for a ready client. If either check fails it returns an error result without
 * calling billing. Only after both pass does it build the consume request and pass it to
 * consumePurchaseToken, which suspends on the billing call and maps the response code.
 */
package sg.com.selsadex.platform.android.iap.consumeproduct

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.consumePurchase
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.iap.connectionhandler.ConnectionHandler
import sg.com.selsadex.platform.android.iap.core.ConsumeProductResult
import sg.com.selsadex.platform.android.iap.core.Product
import sg.com.selsadex.platform.android.iap.core.ProductType

internal class ConsumeProductHandlerImpl(
    private val logger: AndroidLogger,
    private val logTag: String,
    private val connectionHandler: ConnectionHandler,
) : ConsumeProductHandler {

    /**
     * Only an OK response becomes Success, carrying the token from the billing result. Every other
     * code is logged with its debug message and converted by Error.fromBillingResult.
     */
    private suspend fun consumePurchaseToken(
        consumeParams: ConsumeParams,
        billingClient: BillingClient,
    ): ConsumeProductResult {
        val result = billingClient.consumePurchase(consumeParams)

        return when (result.billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> ConsumeProductResult.Success(result.purchaseToken ?: "")

            else -> {
                logger
                    .withTag(logTag)
                    .error(
                        message = """
                    Failed to consume product with id: ${consumeParams.purchaseToken}. 
                    Debug message: ${result.billingResult.debugMessage}. 
                    Response code: ${result.billingResult.responseCode}.
                    """.singleLine(),
                    )

                ConsumeProductResult.Error.fromBillingResult(result.billingResult)
            }
        }
    }

    override suspend fun consumeOneTimePurchase(product: Product): ConsumeProductResult {
        // Any other product type is rejected before the billing client is touched.
        if (product.productType != ProductType.OneTimePurchase) {
            return ConsumeProductResult.Error(
                errorType = ConsumeProductResult.Error.ErrorType.InvalidProductType,
                debugMessage = """
                Product type must be OneTimePurchase to be consumed. Actual product: $product.
                """.singleLine(),
            )
        }

        // The handler has already logged the connection state. A null client produces an error at
        // once, with no wait for a reconnect.
        val billingClient = connectionHandler.billingClientIfReady()
            ?: return ConsumeProductResult.Error(
                errorType = ConsumeProductResult.Error.ErrorType.BillingClientNotReady,
                debugMessage = "Billing client is not ready. Cannot consume product: $product.",
            )

        // The product id is sent as the purchase token, so the Product passed in must carry the
        // purchase token in its id.
        val consumeParams = ConsumeParams
            .newBuilder()
            .setPurchaseToken(product.id)
            .build()

        return consumePurchaseToken(consumeParams, billingClient)
    }
}
