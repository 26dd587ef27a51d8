package sg.com.selsadex.platform.android.iap.core

/** The outcome of linking purchases to the signed-in reader: the reader's new data, or an error. */
sealed class LinkPurchasesResult {
    data class Success(
        val jwtToken: String = "",
        val aoVisitorId: String = "",
        val userType: String = "",
        val visitorCategory: String = "",
        val serviceFlags: String = "",
        val subscriberType: Int = 0,
    ) : LinkPurchasesResult()

    data class Error(val errorType: ErrorType, val debugMessage: String) : LinkPurchasesResult() {
        enum class ErrorType { ServerError, Unknown }
    }
}
