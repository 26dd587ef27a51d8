package sg.com.selsadex.loginmodule.states

import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.OldLoginInfoProvider
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.states.usecase.ChangeStateOnInvalidSessions

/**
 * The state before LoginManager.init. On app start an old login is imported once; after that a
 * saved session that is not logged out and holds a token is kept, and any other session is
 * renewed or ends logged out.
 */
class InitialState(val manager: LoginManager) : BaseState {

    override var loginManager: LoginManager
        get() = manager
        set(value) {}

    override fun onAppStart(loginRequestData: ApiRequestData, oldLoginInfoProvider: OldLoginInfoProvider) {
        val session = manager.userSession
        when {
            session.importRequired() -> {
                session.setImportRequired(false)
                manager.importLoginUsecase?.execute()
            }
            session.isValid && !session.isUserLogout && session.token.isNotEmpty() ->
                manager.changeState(LoggedInState(manager))
            else -> ChangeStateOnInvalidSessions(manager, loginRequestData).execute()
        }
    }
}
