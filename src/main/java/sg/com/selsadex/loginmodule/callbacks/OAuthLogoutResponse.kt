/*
 * Logout outcome: Success carries the LogoutResponse, Failure carries only a message string.
 */
package sg.com.selsadex.loginmodule.callbacks

import sg.com.selsadex.network.model.login.LogoutResponse

sealed class OAuthLogoutResponse {
    class Success(
        val logoutResponse: LogoutResponse
    ): OAuthLogoutResponse()

    class Failure(
        val message: String
    ): OAuthLogoutResponse()
}
