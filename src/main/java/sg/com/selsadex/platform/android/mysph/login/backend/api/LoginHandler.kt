/*
 * Defines the suspend operations a login backend must provide: OAuth login, session extension
 * (plain or with purge), logout, device check and JWT validation. Every call returns a
 * backend-neutral response type, so callers work the same whatever backend built the handler.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api

import sg.com.selsadex.platform.android.mysph.login.backend.data.CheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.ExtendWithPurgeRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.LogoutRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.LogoutResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.OAuthExtendSessionRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.OAuthLoginRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.ValidateTokenResponse

interface LoginHandler {
    suspend fun login(oAuthLoginRequest: OAuthLoginRequest): LoginResponse
    /**
     * Session extension, purge extension and logout take the authorization value apart from the
     * request body, while login, device check and token validation take no authorization argument.
     */
    suspend fun extendSession(
        authorization: String,
        extendSessionRequest: OAuthExtendSessionRequest
    ): LoginResponse
    suspend fun extendWithPurge(
        authorization: String,
        extendWithPurgeRequest: ExtendWithPurgeRequest
    ): LoginResponse
    suspend fun logout(authorization: String, logoutRequest: LogoutRequest): LogoutResponse
    suspend fun checkDevice() : CheckDeviceResponse
    suspend fun validateJwtToken(): ValidateTokenResponse
}
