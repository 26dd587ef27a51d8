package sg.com.selsadex.loginmodule.utils

import sg.com.selsadex.loginmodule.external.data.UserSession

/** The local side of a logout: the session is marked logged out and its stored login removed. */
object LoginModuleUtils {

    fun handleLogoutCases(userSession: UserSession) {
        userSession.isUserLogout = true
        userSession.clearSession()
        userSession.clearToken()
    }

    /** A user's own logout; with revokeToken the refresh token is dropped as well. */
    fun handleUserLogoutCases(userSession: UserSession, revokeToken: Boolean) {
        handleLogoutCases(userSession)
        if (revokeToken) {
            userSession.saveRefreshToken("")
        }
    }
}
