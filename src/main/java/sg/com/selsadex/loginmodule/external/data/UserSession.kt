/*
 * Declares the user session contract: mutable login type, logout and restore-click flags and
 * purchase data, read-only identity, subscription and visitor fields, request data, and JWT access
 * inherited from LoginAPIService.JwtProvider. Its save and remove methods take login, logout and
 * purchase-verification responses, alongside setters for the session, user type, first-time login
 * and the import flag. Only refreshToken and saveRefreshToken have bodies here, so every other
 * member must come from an implementation.
 */
package sg.com.selsadex.loginmodule.external.data

import sg.com.selsadex.loginmodule.data.iap.InAppPurchaseData
import sg.com.selsadex.loginmodule.data.login.LoginAPIService
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.LogoutResponse
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse
import sg.com.selsadex.loginmodule.external.data.UserType

interface UserSession : LoginAPIService.JwtProvider {
    var loginType: String
    var isUserLogout: Boolean
    val isValid: Boolean
    val requestData: ApiRequestData
    val isValidRequestData: Boolean
    val userType: UserType
    val emailAddress: String
    val username: String
    val password: String
    val isGoogleUser: Boolean
    val isSocialLogin: Boolean
    val linkedUserId: String
    val mySphId: String
    val contactKey: String
    val serviceFlags: String
    val sessionId: String
    val visitorCategory: String
    val subscriberType: SubscriberType
    var inAppPurchaseData: InAppPurchaseData
    val visitorId: String
    val isFirstTimeLogin: Boolean
    var userRestorePurchaseClick: Boolean
    /**
     * Returns an empty string unless overridden, and pairs with the empty saveRefreshToken
     * default, so implementations may leave refresh tokens out.
     */
    val refreshToken: String
        get() = ""

    fun importRequired(): Boolean

    fun setImportRequired(required: Boolean)

    fun saveVerifyPurchaseResponseWithJwtToken(loginResponse: VerifyPurchaseResponse)

    fun saveLoginResponseWithJwtToken(loginResponse: LoginResponse)

    /**
     * The response parameter is optional and defaults to null.
     */
    fun removeVerifyPurchaseResponseWithJwtToken(loginResponse: VerifyPurchaseResponse? = null)

    fun removeLoginResponseWithJwtToken(logoutResponse: LogoutResponse)

    fun saveSession(requestData: ApiRequestData)

    fun clearSession()

    fun invalidateUserSession()

    /**
     * Called with no argument, this saves an empty string.
     */
    fun saveUserType(userType: String = "")

    fun saveFirstTimeLogin(isFirstTime: Boolean)

    fun saveRefreshToken(refreshToken: String) {}
}
