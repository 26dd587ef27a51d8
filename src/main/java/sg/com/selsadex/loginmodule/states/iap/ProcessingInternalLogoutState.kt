/*
 * On entry, removes the login keys from the session's request data and asks the API to log out,
 * with this state as the callback. Both outcomes lead to VerifiedIapUserState, but only a
 * successful response removes the stored login response and JWT.
 */
package sg.com.selsadex.loginmodule.states.iap

import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.login.ProcessLogoutCallback
import sg.com.selsadex.loginmodule.states.BaseState
import sg.com.selsadex.network.model.login.LogoutResponse

class ProcessingInternalLogoutState (
    val manager: LoginManager,
) : BaseState,ProcessLogoutCallback {
    override var loginManager: LoginManager
        get() = manager
        set(_value){}

    override fun onEntry(){
        val requestData = loginManager.userSession.requestData
        requestData.removeLoginKeys()
        loginManager.loginAPIService.logoutUser(requestData,this)
    }

    override fun onResponse(response: LogoutResponse) {
        loginManager.userSession.removeLoginResponseWithJwtToken(response)
        loginManager.changeState(VerifiedIapUserState(loginManager))
    }

    /**
     * A failed logout does not block the purchase flow; the stored login response is simply left
     * in place.
     */
    override fun onFailure(error: Any) {
        loginManager.changeState(VerifiedIapUserState(loginManager))
    }

}
