package sg.com.selsadex.platform.android.iaplinker.core

import sg.com.selsadex.platform.android.iap.core.VerifyPurchasesResult

/** How a verify flow ended: verified (and handed to the link flow), or failed. */
sealed class LinkVerifyFlowResult {
    data object Success : LinkVerifyFlowResult()

    data class Error(val errorType: VerifyPurchasesResult.Error.ErrorType, val errorMessage: String) : LinkVerifyFlowResult() {
        companion object {
            fun from(error: VerifyPurchasesResult.Error) = Error(error.errorType, error.errorMessage)
        }
    }
}
