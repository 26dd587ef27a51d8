/*
 * Gives the outcome of verifying purchases with the server: Success with the verified purchases,
 * the reader's token and account fields and the prompt type asked for, or Error with a type and a
 * message.
 */
package sg.com.selsadex.platform.android.iap.core

/** The outcome of verifying purchases with the server: the verified ones with the reader's data, or an error. */
sealed class VerifyPurchasesResult {
    data class Success(
        val verifiedPurchases: List<Purchase>,
        val jwtToken: String = "",
        val aoVisitorId: String = "",
        val userType: String = "",
        val visitorCategory: String = "",
        val serviceFlags: String = "",
        val providerType: String = "",
        val subscriberType: Int = 0,
        val prompt: IdpfPromptType = IdpfPromptType.NONE,
    ) : VerifyPurchasesResult()

    data class Error(val errorType: ErrorType, val errorMessage: String) : VerifyPurchasesResult() {
        enum class ErrorType { ServerError, InvalidConfig, DeveloperInitiated, QueryPurchasesFailed, Unknown }

        companion object {
            /**
             * A failed purchase query keeps its message but is retyped as QueryPurchasesFailed,
             * whatever its own error type was.
             */
            fun fromQueryPurchasesResultError(error: QueryPurchasesResult.Error): Error =
                Error(ErrorType.QueryPurchasesFailed, error.errorMessage)
        }
    }
}
