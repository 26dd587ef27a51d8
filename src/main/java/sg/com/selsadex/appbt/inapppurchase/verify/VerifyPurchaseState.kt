/*
 * Verification states: idle, in progress, succeeded, or failed with an optional error message.
 */
package sg.com.selsadex.appbt.inapppurchase.verify

sealed class VerifyPurchaseState {
    object Default : VerifyPurchaseState()
    object Processing : VerifyPurchaseState()
    object Success : VerifyPurchaseState()
    class Failed(val error: String?): VerifyPurchaseState()
}
