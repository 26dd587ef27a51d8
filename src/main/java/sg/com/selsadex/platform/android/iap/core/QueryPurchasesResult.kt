/*
 * Gives the outcome of reading owned purchases: Success with the purchases, or Error; unlike some
 * other results, its message field is named errorMessage.
 */
package sg.com.selsadex.platform.android.iap.core

import com.android.billingclient.api.BillingResult

/** The user's owned purchases, or why they could not be read. */
sealed class QueryPurchasesResult {
    data class Success(val purchases: List<Purchase>) : QueryPurchasesResult()

    data class Error(val errorType: ErrorType, val errorMessage: String) : QueryPurchasesResult() {
        enum class ErrorType { BillingClientNotReady, BillingError, Unknown }

        companion object {
            /**
             * Every BillingResult passed here becomes BillingError with "Response code <code>:
             * <debugMessage>", and VerifyPurchasesResult carries that text on unchanged.
             */
            fun fromBillingResult(billingResult: BillingResult): Error = Error(
                ErrorType.BillingError,
                "Response code ${billingResult.responseCode}: ${billingResult.debugMessage}",
            )
        }
    }
}
