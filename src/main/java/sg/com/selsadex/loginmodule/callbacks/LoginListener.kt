/*
 * Declares what LoginManager calls on its listener for login, logout, device logout, device
 * checks, purchase verification and biometric prompts. Responses and errors arrive through
 * separate methods, start and stop pairs surround each operation, and the add and remove overloads
 * manage registered callback objects.
 */
package sg.com.selsadex.loginmodule.callbacks

import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.ExpiryException
import sg.com.selsadex.network.model.login.CheckDeviceData
import sg.com.selsadex.network.model.login.DeviceLogoutResponse
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.LogoutResponse

interface LoginListener {

    /**
     * The LoginManager is handed back alongside each response.
     */
    fun onLoginResponse(loginManager: LoginManager, response : LoginResponse)
    fun onLogoutResponse(loginManager: LoginManager, response : LogoutResponse)

    fun startProcessingLogin()
    fun stopProcessingLogin()

    fun startProcessingLogout()
    fun stopProcessingLogout()

    fun loginError(error: Throwable)
    fun verifyPurchaseSuccess()
    fun verifyPurchaseError(error: Throwable)
    /**
     * Unlike the other error methods, this takes Any instead of a Throwable, so implementations
     * must handle whatever type arrives.
     */
    fun logoutError(errorMsg: Any)
    fun userLoggedIn(username: String)
    fun userLoggedOut()
    fun closeLoginDialog()
    fun startProcessingDeviceLogout()
    fun stopProcessingDeviceLogout()
    fun onDeviceLogoutSuccess(response: DeviceLogoutResponse)
    fun onDeviceLogoutError(error: Throwable)
    fun checkDeviceSuccess(response: List<CheckDeviceData>)
    fun checkDeviceFailure(error: Throwable)
    fun setVerifyPurchaseCallback(verifyPurchaseCallback: VerifyPurchaseCallback)
    fun clearVerifyPurchaseCallback()

    fun closeEnableBioDialog()

    fun showBioAllowedDialog()
    fun showBioNotAllowedDialog()
    /**
     * username defaults to empty; overriding implementations inherit this default and cannot
     * declare their own.
     */
    fun showLoginDialog(
        type: LoginDialogType,
        username: String = ""
    )
    fun showBioLogin()
    fun runBioCheck()
    fun showDeviceSettingDialog()
    fun showEnableBioDialog()

    /**
     * Each add and remove returns a Boolean, and the overload used is chosen by the argument's
     * static callback type.
     */
    fun add(loginCallback: LoginCallback): Boolean
    fun remove(loginCallback: LoginCallback): Boolean

    fun add(logoutCallback: LogoutCallback): Boolean
    fun remove(logoutCallback: LogoutCallback): Boolean

    fun add(biometricCallback: BiometricCallback): Boolean
    fun remove(biometricCallback: BiometricCallback): Boolean

    /**
     * Receives the login type together with the ExpiryException that prompted the call.
     */
    fun silentAuthentication(
        loginType: String,
        error: ExpiryException
    )

    /**
     * Chooses which form of login dialog showLoginDialog presents.
     */
    enum class LoginDialogType {
        DEFAULT,
        PASSWORD_FIELD_ONLY,
        USERNAME_PROMPT
    }
}
