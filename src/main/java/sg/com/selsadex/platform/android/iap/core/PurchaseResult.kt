package sg.com.selsadex.platform.android.iap.core

/** The outcome of a purchase flow: the verified purchases with the reader's data, a cancel, or an error. */
sealed class PurchaseResult {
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
    ) : PurchaseResult()

    data object UserCancelled : PurchaseResult()

    data class Error(val errorType: ErrorType, val debugMessage: String) : PurchaseResult() {
        enum class ErrorType { BillingClientNotReady, Unknown }
    }
}
