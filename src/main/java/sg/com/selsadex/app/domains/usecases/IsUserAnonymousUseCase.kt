/*
 * Treats the user as anonymous when the Koin-injected LoginManager's session is flagged logged out
 * or its user type is LOGGED_OUT. Either condition alone is enough.
 */
package sg.com.selsadex.app.domains.usecases

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.enums.UserType

class IsUserAnonymousUseCase : KoinComponent {

    private val loginManager: LoginManager by inject()

    fun execute(): Boolean {
        return loginManager.userSession.isUserLogout
                || loginManager.userType == UserType.LOGGED_OUT
    }
}
