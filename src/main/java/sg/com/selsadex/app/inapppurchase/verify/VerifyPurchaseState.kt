/*
 * States of purchase verification. Only Failed carries data: an error message that may be null.
 */
package sg.com.selsadex.app.inapppurchase.verify

sealed class VerifyPurchaseState {
    object Default : VerifyPurchaseState()
    object Processing : VerifyPurchaseState()
    object Success : VerifyPurchaseState()
    class Failed(val error: String?) : VerifyPurchaseState()
}
