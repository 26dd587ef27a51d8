/*
 * Serves each login-handler call over the IDPF service in the same three steps. First the
 * backend-neutral request is converted with the IDPF mappers, then the suspending service call
 * runs. The raw reply then goes through the ResponseMapper method for its reply type, and the
 * matching extension yields the shared type. The authorization string is handed to the service
 * untouched. Apart from the service and the mapper, the handler adds no state of its own.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import sg.com.selsadex.platform.android.mysph.login.LoginConfig
import sg.com.selsadex.platform.android.mysph.login.backend.api.AbstractLoginHandler
import sg.com.selsadex.platform.android.mysph.login.backend.api.ResponseMapper
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.extensions.toCheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.extensions.toIdpfExtendSessionRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.extensions.toIdpfExtendWithPurgeRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.extensions.toIdpfLoginRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.extensions.toIdpfLogoutRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.extensions.toLoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.extensions.toLogoutResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.extensions.toValidateTokenResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.CheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.ExtendWithPurgeRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.LogoutRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.LogoutResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.OAuthExtendSessionRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.OAuthLoginRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.ValidateTokenResponse

/**
 * The login handler on the IDPF endpoints, as BaasLoginHandler is on BAAS: each call converts the request into its
 * IDPF form, and [ResponseMapper] turns the reply (an error reply with its HTTP status as code) into the IDPF type,
 * which is then mapped to the shared response type.
 */
internal class IdpfLoginHandler(
    loginConfig: LoginConfig,
    private val apiService: IdpfApiService,
    private val responseMapper: ResponseMapper = ResponseMapper(),
) : AbstractLoginHandler(loginConfig) {

    /**
     * Login takes no authorization argument. The request's in-app order leaves as its correlation
     * id string.
     */
    override suspend fun login(oAuthLoginRequest: OAuthLoginRequest): LoginResponse =
        responseMapper.map(apiService.login(oAuthLoginRequest.toIdpfLoginRequest())).toLoginResponse()

    /**
     * Follows the login path with the caller's authorization value passed first. The reply has the
     * login reply type, so it takes the same map and toLoginResponse steps.
     */
    override suspend fun extendSession(
        authorization: String,
        extendSessionRequest: OAuthExtendSessionRequest,
    ): LoginResponse = responseMapper.map(
        apiService.extendSession(authorization, extendSessionRequest.toIdpfExtendSessionRequest()),
    ).toLoginResponse()

    /**
     * Extending with a purge also returns a login reply, so it shares the generic map step and the
     * login conversion.
     */
    override suspend fun extendWithPurge(
        authorization: String,
        extendWithPurgeRequest: ExtendWithPurgeRequest,
    ): LoginResponse = responseMapper.map(
        apiService.extendWithPurge(authorization, extendWithPurgeRequest.toIdpfExtendWithPurgeRequest()),
    ).toLoginResponse()

    /**
     * Logout replies go through mapLogout, and the conversion keeps only their code and message.
     */
    override suspend fun logout(authorization: String, logoutRequest: LogoutRequest): LogoutResponse =
        responseMapper.mapLogout(apiService.logout(authorization, logoutRequest.toIdpfLogoutRequest())).toLogoutResponse()

    /**
     * Sends no request body and no authorization argument. mapCheckDevice handles the reply before
     * the device rows are converted.
     */
    override suspend fun checkDevice(): CheckDeviceResponse =
        responseMapper.mapCheckDevice(apiService.checkDevice()).toCheckDeviceResponse()

    /**
     * Sends no arguments either. mapValidateToken handles the reply, and the conversion turns a
     * missing code into 0.
     */
    override suspend fun validateJwtToken(): ValidateTokenResponse =
        responseMapper.mapValidateToken(apiService.validateJwtToken()).toValidateTokenResponse()
}
