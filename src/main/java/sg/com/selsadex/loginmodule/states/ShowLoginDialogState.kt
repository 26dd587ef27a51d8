package sg.com.selsadex.loginmodule.states

import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.LoginListener

/**
 * The login dialog of the given type is shown (after a failed login, error is that failure).
 * Logging in from it goes to ProcessingLoginState; closing it ends logged out.
 */
class ShowLoginDialogState(
    val manager: LoginManager,
    val dialogType: LoginListener.LoginDialogType,
    val error: Throwable? = null
) : BaseState {

    override var loginManager: LoginManager
        get() = manager
        set(value) {}

    override fun onEntry() {
        manager.listener.showLoginDialog(dialogType, manager.userSession.username)
    }

    override fun onStopLogin() {
        onBack()
    }

    override fun onBack() {
        manager.listener.closeLoginDialog()
        manager.changeState(LoggedOutState(manager))
    }
}
