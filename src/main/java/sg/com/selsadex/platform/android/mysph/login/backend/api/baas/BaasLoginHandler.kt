/*
 * Adapts the generic login handler contract to the BaaS endpoints. Each override converts the
 * generic request into its BaaS form and awaits the matching call on the injected service. It then
 * maps the result in two steps: first into a BaaS response type, then into the shared response
 * type. No state is kept between calls: the handler only holds the service, and the config goes
 * straight to the base class. Nothing here catches exceptions, so failures from the service or
 * from any mapper reach the caller unchanged.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import sg.com.selsadex.platform.android.mysph.login.LoginConfig
import sg.com.selsadex.platform.android.mysph.login.backend.api.AbstractLoginHandler
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toCheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toLoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toLogoutResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toValidateTokenResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toBaasCheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toBaasLoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toBaasLogoutResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toBaasValidateTokenResponse
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toBaasExtendSessionRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toBaasExtendWithPurgeRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toBaasLoginRequest
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toBaasLogoutRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.CheckDeviceResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.ExtendWithPurgeRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.LogoutRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.LogoutResponse
import sg.com.selsadex.platform.android.mysph.login.backend.data.OAuthExtendSessionRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.OAuthLoginRequest
import sg.com.selsadex.platform.android.mysph.login.backend.data.ValidateTokenResponse

/**
 * BaasLoginHandler implements Login Sdk using BaaS API Service
 * transform input request to BaaS Request
 * transform BaaS Response to generic Response
 */
internal class BaasLoginHandler(
    loginConfig: LoginConfig,
    private val apiService: BaasApiService,
) : AbstractLoginHandler(loginConfig) {

    /**
     * Takes no input, so only the response goes through the two-step mapping.
     */
    override suspend fun checkDevice(): CheckDeviceResponse =
        apiService.checkDevice().toBaasCheckDeviceResponse().toCheckDeviceResponse()

    /**
     * The authorization string is passed to the service untouched and only the body is converted.
     * The result uses the same login response mapping, so callers get the same LoginResponse shape
     * as after login.
     */
    override suspend fun extendSession(
        authorization: String,
        extendSessionRequest: OAuthExtendSessionRequest,
    ): LoginResponse = apiService.extendSession(
        authorization,
        extendSessionRequest.toBaasExtendSessionRequest(),
    ).toBaasLoginResponse().toLoginResponse()

    /**
     * Follows the same path as extendSession but with its own request converter, and also yields a
     * LoginResponse.
     */
    override suspend fun extendWithPurge(
        authorization: String,
        extendWithPurgeRequest: ExtendWithPurgeRequest,
    ): LoginResponse = apiService.extendWithPurge(
        authorization,
        extendWithPurgeRequest.toBaasExtendWithPurgeRequest(),
    ).toBaasLoginResponse().toLoginResponse()

    /**
     * The only call here without an authorization argument, since it is what obtains the session
     * in the first place.
     */
    override suspend fun login(oAuthLoginRequest: OAuthLoginRequest): LoginResponse =
        apiService.login(oAuthLoginRequest.toBaasLoginRequest()).toBaasLoginResponse()
            .toLoginResponse()

    /**
     * Authorization is forwarded as given, and the logout body is converted before the call.
     */
    override suspend fun logout(
        authorization: String,
        logoutRequest: LogoutRequest,
    ): LogoutResponse = apiService.logout(
        authorization,
        logoutRequest.toBaasLogoutRequest(),
    ).toBaasLogoutResponse().toLogoutResponse()

    /**
     * Takes no arguments, so any token it checks is not passed in through this handler.
     */
    override suspend fun validateJwtToken(): ValidateTokenResponse =
        apiService.validateJwtToken().toBaasValidateTokenResponse().toValidateTokenResponse()
}
