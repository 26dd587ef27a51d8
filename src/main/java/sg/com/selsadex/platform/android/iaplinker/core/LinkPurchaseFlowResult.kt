package sg.com.selsadex.platform.android.iaplinker.core

import sg.com.selsadex.platform.android.iap.core.Purchase
import sg.com.selsadex.platform.android.iap.core.PurchaseResult

/** How a purchase flow ended: bought (with the verified purchases), cancelled by the user, or failed. */
sealed class LinkPurchaseFlowResult {
    data class Success(val verifiedPurchases: List<Purchase>) : LinkPurchaseFlowResult()

    data object UserPurchaseCancelled : LinkPurchaseFlowResult()

    data class Error(val errorType: PurchaseResult.Error.ErrorType, val debugMessage: String) : LinkPurchaseFlowResult() {
        companion object {
            fun from(error: PurchaseResult.Error) = Error(error.errorType, error.debugMessage)
        }
    }
}
