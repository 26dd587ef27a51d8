/*
 * Fetches the user's owned Google Play purchases for both subscriptions and one-time products and
 * reduces them to a single QueryPurchasesResult. queryPurchases first asks the connection handler
 * for a ready client and returns an error without querying if there is none. It then runs two
 * queries one after the other. Each query wraps the callback-based queryPurchasesAsync as a
 * suspend call, and the two results are then merged or one is chosen.
 */
package sg.com.selsadex.platform.android.iap.purchasequery

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.iap.connectionhandler.ConnectionHandler
import sg.com.selsadex.platform.android.iap.core.ProductType
import sg.com.selsadex.platform.android.iap.core.Purchase
import sg.com.selsadex.platform.android.iap.core.QueryPurchasesResult

/**
 * logTag is applied to every error logged by this handler.
 */
class QueryPurchasesHandlerImpl(
    private val logger: AndroidLogger,
    private val logTag: String,
    private val connectionHandler: ConnectionHandler,
) : QueryPurchasesHandler {
    /**
     * Fresh params are built for each query, with only the product type set, mapped to the billing
     * library's type.
     */
    private fun createQueryParams(productType: ProductType): QueryPurchasesParams =
        QueryPurchasesParams.newBuilder()
            .setProductType(productType.toBillingClientProductType())
            .build()

    /**
     * Queries purchases asynchronously by querying with a specific [ProductType].
     *
     * This function sends a request to the Billing Client to retrieve the user's active purchases
     * based on the provided [ProductType], returning the result either as a success containing
     * a list of purchases or as an error if the request fails.
     *
     */
    private suspend fun queryPurchasesByType(
        billingClient: BillingClient,
        productType: ProductType
    ): QueryPurchasesResult = suspendCancellableCoroutine { continuation ->
        billingClient.queryPurchasesAsync(
            createQueryParams(productType),
            PurchasesResponseListener { billingResult, playPurchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Each Play purchase is converted to the core Purchase model, so an empty Play
                    // list yields Success with an empty list.
                    val purchases = playPurchases.map(Purchase::fromPlayPurchase)
                    continuation.resume(QueryPurchasesResult.Success(purchases))
                } else {
                    // Only non-OK responses are logged, and the message is collapsed to one line
                    // by singleLine.
                    logger.withTag(logTag).error(
                        """
                                Failed to query purchases: ${billingResult.debugMessage}. 
                                Response code: ${billingResult.responseCode}.
                                """.singleLine()
                    )
                    // Failures are returned to the caller as an Error value built from the billing
                    // result, not thrown.
                    continuation.resume(QueryPurchasesResult.Error.fromBillingResult(billingResult))
                }
            },
        )
    }

    override suspend fun queryPurchases(): QueryPurchasesResult {
        // A null client ends the call here, before any query is sent.
        val billingClient = connectionHandler.billingClientIfReady()
            ?: return QueryPurchasesResult.Error(
                errorType = QueryPurchasesResult.Error.ErrorType.BillingClientNotReady,
                errorMessage = "Billing client is not ready. Cannot query purchases.",
            )

        // The one-time query starts only after this subscription query resumes, so both run in
        // sequence on the same client.
        val subscriptionResult = queryPurchasesByType(
            billingClient = billingClient,
            productType = ProductType.Subscription
        )
        val iapResult = queryPurchasesByType(
            billingClient = billingClient,
            productType = ProductType.OneTimePurchase
        )

        // Example: 2 subscription purchases and 1 one-time purchase give one Success of 3, with
        // subscriptions first.
        return if (subscriptionResult is QueryPurchasesResult.Success && iapResult is QueryPurchasesResult.Success) {
            QueryPurchasesResult.Success(
                purchases = subscriptionResult.purchases + iapResult.purchases
            )
        } else {

            // Falls back to the one-time purchase result only when the subscription query failed
            // and the one-time purchase query did not.
            if (subscriptionResult is QueryPurchasesResult.Error && iapResult !is QueryPurchasesResult.Error) {
                iapResult
            } else {
                // This is reached when the one-time query failed, which returns only the
                // subscription purchases, or when both failed, which returns the subscription
                // error.
                subscriptionResult
            }
        }
    }
}
