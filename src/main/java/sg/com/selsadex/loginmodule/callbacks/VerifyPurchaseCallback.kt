/*
 * Receives purchase verification results; the error message may be null.
 */
package sg.com.selsadex.loginmodule.callbacks

interface VerifyPurchaseCallback {
    fun verifyPurchaseSuccess()
    fun verifyPurchaseError(errorMsg: String?)
}
