package sg.com.selsadex.loginmodule.states

import sg.com.selsadex.loginmodule.LoginManager

/** A user is signed in; logging out goes through ProcessingLogoutState. */
class LoggedInState(val manager: LoginManager) : BaseState {

    override var loginManager: LoginManager
        get() = manager
        set(value) {}

    override fun onEntry() {
        manager.listener.userLoggedIn(manager.userSession.username)
    }
}
