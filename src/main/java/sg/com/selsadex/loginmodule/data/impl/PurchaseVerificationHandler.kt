/*
 * Turns the result of a verify-purchase call into a success or error call on
 * ProcessIapVerificationCallback. It acts as a one-argument function, and the mode fixed at
 * construction decides what type the argument must be.
 */
package sg.com.selsadex.loginmodule.data.impl

import sg.com.selsadex.loginmodule.data.iap.ProcessIapVerificationCallback
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse

/**
 * Forwards the outcome of a purchase verification to the callback.
 * Mode 0 handles a verify-purchase response; any other mode handles a failure.
 */
class PurchaseVerificationHandler(
    private val verificationCallback: ProcessIapVerificationCallback,
    private val mode: Int
) : Function1<Any?, Unit> {

    /**
     * The argument is cast without a check, so a value of the wrong type for the mode throws
     * ClassCastException here and the callback is never reached.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val verifyPurchaseResponse = p1 as VerifyPurchaseResponse

                // Only code 200 counts as success; any other code becomes an error whose message
                // is the response's message.
                if (verifyPurchaseResponse.code == 200) {
                    verificationCallback.verifyPurchaseSuccess(response = verifyPurchaseResponse)
                } else {
                    val verifyPurchaseApiFailure = Throwable(verifyPurchaseResponse.message)
                    verificationCallback.verifyPurchaseError(error = verifyPurchaseApiFailure)
                }
            }
            else -> {
                val throwable = p1 as Throwable
                // Only the message is carried over into a new Throwable; the original cause and
                // stack trace are dropped.
                val verifyPurchaseError = Throwable(throwable.message)
                verificationCallback.verifyPurchaseError(error = verifyPurchaseError)
            }
        }
    }
}
