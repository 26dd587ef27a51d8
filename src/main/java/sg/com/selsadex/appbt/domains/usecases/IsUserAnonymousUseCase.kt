/*
 * Treats the user as anonymous when the Koin-injected LoginManager reports either a logged-out
 * session flag or a logged-out user type. Either one alone is enough.
 */
package sg.com.selsadex.appbt.domains.usecases

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.UserType

class IsUserAnonymousUseCase : KoinComponent {

    val loginManager : LoginManager by inject()


    fun execute(): Boolean {
        return  loginManager.userSession.isUserLogout || loginManager.userType == UserType.LOGGED_OUT

    }
}
