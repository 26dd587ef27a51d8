package sg.com.selsadex.platform.android.iap.core

/** The store's products asked for, or why they could not be read. */
sealed class QueryProductsResult {
    data class Success(val products: List<Product>) : QueryProductsResult()

    data class Error(val errorType: ErrorType, val debugMessage: String) : QueryProductsResult() {
        enum class ErrorType { BillingClientNotReady, Unknown }
    }
}
