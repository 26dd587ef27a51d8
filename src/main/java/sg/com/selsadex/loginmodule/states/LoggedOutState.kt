package sg.com.selsadex.loginmodule.states

import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.LoginListener

/**
 * No user is signed in. Starting a login prompts for biometrics when they are allowed and a
 * session is saved, and shows the login dialog otherwise.
 */
class LoggedOutState(val manager: LoginManager) : BaseState {

    override var loginManager: LoginManager
        get() = manager
        set(value) {}

    override fun onEntry() {
        manager.listener.userLoggedOut()
    }

    override fun onStartLogin() {
        if (manager.conditionsForBioFulfilled()) {
            manager.changeState(PromptBioDialogState(manager))
        } else {
            manager.changeState(ShowLoginDialogState(manager, LoginListener.LoginDialogType.DEFAULT))
        }
    }
}
