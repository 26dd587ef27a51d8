/*
 * On entry, tells the listener that a purchase was verified, and stays here until onStartVerify
 * supplies new request data for another verification.
 */
package sg.com.selsadex.loginmodule.states.iap

import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.states.BaseState

class VerifiedIapUserState (
    val manager: LoginManager,
) : BaseState{
    override var loginManager: LoginManager
        get() = manager
        set(_value){}

    override fun onEntry(){
        loginManager.listener.verifyPurchaseSuccess()
    }

    override fun onStartVerify(apiRequestData: ApiRequestData) {
        // Each call creates a fresh verification state that holds the given request data.
        loginManager.changeState(ProcessingIapVerificationState(loginManager,apiRequestData))
    }
}
