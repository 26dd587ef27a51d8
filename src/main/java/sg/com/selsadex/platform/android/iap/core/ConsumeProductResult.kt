/*
 * Gives the outcome of consuming a one-time purchase: Success, carrying a purchase token, or
 * Error, carrying a type and a debug message.
 */
package sg.com.selsadex.platform.android.iap.core

import com.android.billingclient.api.BillingResult

/** The outcome of consuming a one-time purchase. */
sealed class ConsumeProductResult {
    data class Success(val purchaseToken: String) : ConsumeProductResult()

    data class Error(val errorType: ErrorType, val debugMessage: String) : ConsumeProductResult() {
        enum class ErrorType { InvalidProductType, BillingClientNotReady, BillingError, Unknown }

        companion object {
            /**
             * Every BillingResult passed here becomes BillingError, with the text "Response code
             * <code>: <debugMessage>".
             */
            fun fromBillingResult(billingResult: BillingResult): Error = Error(
                ErrorType.BillingError,
                "Response code ${billingResult.responseCode}: ${billingResult.debugMessage}",
            )
        }
    }
}
