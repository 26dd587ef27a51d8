/*
 * Verifies an in-app purchase by sending the stored request to the login API on entry, with this
 * state as the callback. A failure goes to the listener, and the state then returns to logged in
 * or logged out, depending on the session's user type. A success stores the purchase details, the
 * verify response and the session. It then sends registered users through an internal logout, and
 * all other users straight to the verified IAP state.
 */
package sg.com.selsadex.loginmodule.states.iap

import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.iap.InAppPurchaseData
import sg.com.selsadex.loginmodule.data.iap.ProcessIapVerificationCallback
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.states.BaseState
import sg.com.selsadex.loginmodule.states.LoggedInState
import sg.com.selsadex.loginmodule.states.LoggedOutState
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse
import sg.com.selsadex.loginmodule.external.data.UserType

class ProcessingIapVerificationState(
    val manager: LoginManager,
    private val apiRequestData: ApiRequestData
) : BaseState, ProcessIapVerificationCallback {

    /**
     * The setter ignores assignments, so loginManager always returns the manager passed to the
     * constructor.
     */
    override var loginManager: LoginManager
        get() = manager
        set(_value){}

    override fun onEntry(){
        loginManager.loginAPIService.verifyPurchase(apiRequestData,this)
    }

    override fun verifyPurchaseError(error: Throwable) {
        loginManager.listener.verifyPurchaseError(error)
        val userType = loginManager.userSession.userType
        // Only a REGISTERED user goes back to logged in after a failed verification; any other
        // user type goes to logged out.
        val nextState = when(userType) {
            UserType.REGISTERED -> LoggedInState(loginManager)
            else -> LoggedOutState(loginManager)
        }

        loginManager.changeState(nextState)
    }

    override fun verifyPurchaseSuccess(response: VerifyPurchaseResponse) {
        // Each field is read from the request's login credentials; a missing or null entry is
        // stored as an empty string.
        loginManager.userSession.inAppPurchaseData = InAppPurchaseData(
            purchaseToken = apiRequestData.loginCredentials["purchaseToken"] as String? ?: "",
            purchaseId = apiRequestData.loginCredentials["subscriptionId"] as String? ?: "",
            purchaseName = apiRequestData.loginCredentials["subscriptionName"] as String? ?: ""
        )
        loginManager.userSession.saveVerifyPurchaseResponseWithJwtToken(response)
        loginManager.userSession.saveSession(apiRequestData)
        loginManager.userSession.isUserLogout = false
        loginManager.userSession.loginType = "INAPPPURCHASE"

        val userType = loginManager.userSession.userType

        // A registered user is logged out internally before continuing as an IAP user
        val nextState = when (userType) {
            UserType.REGISTERED -> ProcessingInternalLogoutState(loginManager)
            else -> VerifiedIapUserState(loginManager)
        }

        loginManager.changeState(nextState)
    }
}
