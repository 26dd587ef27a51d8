/*
 * Connects the login module's user session to the network layer's JwtHelper contract. The network
 * code asks it for the current token, the login state and the credentials for re-login, purchase
 * re-verification or session extension, and it calls back with new tokens or session failures. New
 * login responses pass through BTUserTypeUseCase before they are saved, while purchase responses
 * are saved directly. Failure callbacks go through LoginModuleUtils.handleLogoutCases, and the
 * invalid-session and unauthorized-refresh paths also revoke biometric permission when a
 * BiometricWorker was supplied.
 */
package sg.com.selsadex.loginmodule.jwt

import android.content.Context
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.data.UserSession
import sg.com.selsadex.loginmodule.external.data.login.LoginType
import sg.com.selsadex.loginmodule.states.usecase.BTUserTypeUseCase
import sg.com.selsadex.loginmodule.utils.LoginModuleUtils
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.interceptors.jwt.JwtHelper
import sg.com.selsadex.network.interceptors.jwt.JwtInsertInterceptor
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.model.login.LoginRequest
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.OAuthExtendSessionRequest
import sg.com.selsadex.network.model.login.VerifyPurchaseRequest
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

open class JwtHelperLogin(
        private val userSession: UserSession,
        private val getApiKeyUseCase: GetApiKeyUseCase,
        context: Context,
        private val btUserTypeUseCase: BTUserTypeUseCase = BTUserTypeUseCase(),
        private val biometricWorker: BiometricWorker? = null
) : JwtHelper, KoinComponent {

    /**
     * Builds a new client on each call and adds a JwtInsertInterceptor whose dependency is
     * resolved from Koin.
     */
    override fun getNetworkInterface(): NetworkLoginInterface {
        return Hermes.Builder()
                .setGetApiKeyUseCase(getApiKeyUseCase)
                .addInterceptor(JwtInsertInterceptor(get()))
                .build(NetworkLoginInterface::class.java)
    }

    override fun onNewToken(loginResponse: LoginResponse) {
        val response = btUserTypeUseCase.execute(loginResponse)
        userSession.saveLoginResponseWithJwtToken(response)
    }

    override fun onNewToken(verifyPurchaseResponse: VerifyPurchaseResponse) {
        userSession.saveVerifyPurchaseResponseWithJwtToken(verifyPurchaseResponse)
    }

    override fun currentJwt(): String {
        return userSession.token
    }

    override fun isUserLoggedIn(): Boolean {
        return !userSession.isUserLogout
    }

    /**
     * Yields "IAP" only when a purchase token is stored and the saved login type equals the
     * INAPPPURCHASE name; a PASSWORD login that still holds a token yields "LOGIN".
     */
    override fun currentAuthType(): String {
        if(userSession.inAppPurchaseData.purchaseToken.isNotEmpty() && userSession.loginType == LoginType.INAPPPURCHASE.name)
            return "IAP"
        return "LOGIN"
    }

    /**
     * Returns a default-constructed request here; OAuthJwtHelperLogin overrides it with a request
     * that carries the refresh token.
     */
    override fun extendSessionCredentials(): OAuthExtendSessionRequest {
        return OAuthExtendSessionRequest()
    }

    override fun reVerifyPurchaseCredentials(): VerifyPurchaseRequest {
        return userSession.requestData.generateVerifyRequest()
    }

    override fun reloginCredentials() : LoginRequest {
        return userSession.requestData.generateLoginRequest()
    }

    override fun onInvalidSession() {
        biometricWorker?.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
        LoginModuleUtils.handleLogoutCases(userSession)
    }

    override fun onRefreshNotAuthorized()  {
        LoginModuleUtils.handleLogoutCases(userSession)
        biometricWorker?.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED

    }

    /**
     * Unlike the two failure cases above, this one leaves biometric permission unchanged.
     */
    override fun onRefreshQuotaExceeded() {
        LoginModuleUtils.handleLogoutCases(userSession)
    }

}
