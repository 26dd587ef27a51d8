package sg.com.selsadex.loginmodule.states

import sg.com.selsadex.loginmodule.LoginManager

/** The biometric result dialog is open; the user's acknowledgement completes the login. */
class WaitAckBeforeLoggedInState(val manager: LoginManager) : BaseState {

    override var loginManager: LoginManager
        get() = manager
        set(value) {}

    override fun onUserAckBioSelection() {
        manager.listener.closeEnableBioDialog()
        manager.changeState(LoggedInState(manager))
    }
}
