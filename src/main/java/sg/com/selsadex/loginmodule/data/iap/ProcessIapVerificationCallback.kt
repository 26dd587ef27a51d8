/*
 * Receives the outcome of verifying a purchase: the server response, or the thrown error.
 */
package sg.com.selsadex.loginmodule.data.iap

import sg.com.selsadex.network.model.login.VerifyPurchaseResponse

interface ProcessIapVerificationCallback {
    fun verifyPurchaseSuccess(response: VerifyPurchaseResponse)
    fun verifyPurchaseError(error: Throwable)
}
