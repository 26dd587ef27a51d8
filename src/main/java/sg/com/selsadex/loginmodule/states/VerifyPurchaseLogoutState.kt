package sg.com.selsadex.loginmodule.states

import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.UserType

/**
 * The store no longer holds the purchase that the session was verified with: the in-app purchase
 * data is cleared, a registered user stays logged in and anyone else is logged out.
 */
class VerifyPurchaseLogoutState(val manager: LoginManager) : BaseState {

    override var loginManager: LoginManager
        get() = manager
        set(value) {}

    override fun onEntry() {
        manager.userSession.removeVerifyPurchaseResponseWithJwtToken()
        val nextState = when (manager.userSession.userType) {
            UserType.REGISTERED -> LoggedInState(manager)
            else -> LoggedOutState(manager)
        }
        manager.changeState(nextState)
    }
}
