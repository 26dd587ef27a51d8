package sg.com.selsadex.appbt.views.login.usecase.impl

import android.content.SharedPreferences
import sg.com.selsadex.loginmodule.LoginManager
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

/**
 * The JWT interceptors' view of the login manager's session: its token, the stored credentials to
 * sign in or verify a purchase again, and a logout when the session can't be renewed.
 */
open class NativeLoginJwtHelper(
    protected val loginManager: LoginManager,
    private val getApiKeyUseCase: GetApiKeyUseCase,
    private val sharedPreferences: SharedPreferences
) : JwtHelper {

    override fun currentJwt(): String = loginManager.userSession.token

    override fun currentAuthType(): String = loginManager.currentAuthType()

    override fun isUserLoggedIn(): Boolean = loginManager.isUserLoggedIn()

    override fun reloginCredentials(): LoginRequest = loginManager.userSession.requestData.generateLoginRequest()

    override fun extendSessionCredentials(): OAuthExtendSessionRequest = OAuthExtendSessionRequest()

    override fun reVerifyPurchaseCredentials(): VerifyPurchaseRequest =
        loginManager.userSession.requestData.generateVerifyRequest()

    override fun onRefreshQuotaExceeded() = loginManager.handleLogoutCases()

    override fun onRefreshNotAuthorized() = loginManager.handleLogoutCases()

    override fun onInvalidSession() = loginManager.handleLogoutCases()

    override fun onNewToken(loginResponse: LoginResponse) = loginManager.saveLoginResponse(loginResponse)

    override fun onNewToken(verifyPurchaseResponse: VerifyPurchaseResponse) =
        loginManager.userSession.saveVerifyPurchaseResponseWithJwtToken(verifyPurchaseResponse)

    override fun getNetworkInterface(): NetworkLoginInterface = Hermes.Builder()
        .setGetApiKeyUseCase(getApiKeyUseCase)
        .addInterceptor(JwtInsertInterceptor(sharedPreferences))
        .build(NetworkLoginInterface::class.java)
}
