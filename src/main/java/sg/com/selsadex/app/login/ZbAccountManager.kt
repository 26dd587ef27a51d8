package sg.com.selsadex.app.login

import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platform.android.mysph.login.utils.UserType
import sg.com.selsadex.loginmodule.external.data.UserType as LoginUserType

/**
 * The signed-in account as the app's screens ask about it: whether a user is signed in, the
 * session's token and the user's tier, all read from [loginManager].
 */
class ZbAccountManager(private val loginManager: LoginManager) {

    /** The session's token; empty while signed out. */
    val jwtToken: String
        get() = loginManager.jwtToken

    /** The user's tier; ANONYMOUS while signed out. */
    @get:JvmName("getAccountUserType")
    val userType: UserType
        get() = when (loginManager.userType) {
            LoginUserType.PAID -> UserType.PAID
            LoginUserType.LITE -> UserType.LITE
            LoginUserType.REGISTERED -> UserType.REGISTERED
            LoginUserType.LOGGED_OUT -> UserType.ANONYMOUS
        }

    fun isUserLoggedIn(): Boolean = loginManager.isUserLoggedIn()

    /** The user's tier as the login module names it. */
    fun getUserType(): LoginUserType = loginManager.userType
}
