/*
 * Fans login-module events out to registered observers: login events go to each added
 * LoginCallback, logout and device-logout events to each LogoutCallback, and biometric dialog
 * events to each BiometricCallback, in the order they were added. Only one VerifyPurchaseCallback
 * is held at a time, and purchase events are dropped while none is set. Device-logout progress,
 * bio login, close-login-dialog and bio-check events are accepted but forwarded to nobody. A
 * callback must be added before an event fires to receive it, since events are not stored.
 */
package sg.com.selsadex.loginmodule.callbacks

import com.google.gson.Gson
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.ExpiryException
import sg.com.selsadex.network.model.login.CheckDeviceData
import sg.com.selsadex.network.model.login.DeviceLogoutResponse
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.LogoutResponse

class LoginListenerImpl : LoginListener {
    /**
     * Plain lists, so adding the same callback twice delivers each event to it twice, and remove
     * drops only the first match.
     */
    private val loginCallbacks = arrayListOf<LoginCallback>()
    private val logoutCallbacks = arrayListOf<LogoutCallback>()
    private val biometricCallbacks = arrayListOf<BiometricCallback>()
    /**
     * Single slot: setting a new purchase callback replaces the previous one rather than adding to
     * it.
     */
    private var verifyPurchaseCallback: VerifyPurchaseCallback? = null

    /**
     * Each add and remove returns the list's Boolean result; remove gives false when the callback
     * was never added.
     */
    override fun add(loginCallback: LoginCallback) = loginCallbacks.add(loginCallback)
    override fun remove(loginCallback: LoginCallback) = loginCallbacks.remove(loginCallback)

    override fun add(logoutCallback: LogoutCallback) = logoutCallbacks.add(logoutCallback)
    override fun remove(logoutCallback: LogoutCallback) = logoutCallbacks.remove(logoutCallback)

    override fun add(biometricCallback: BiometricCallback) = biometricCallbacks.add(biometricCallback)
    override fun remove(biometricCallback: BiometricCallback) = biometricCallbacks.remove(biometricCallback)

    /**
     * Callbacks should not add or remove themselves while being notified, because forEach over an
     * ArrayList would then throw ConcurrentModificationException.
     */
    override fun userLoggedIn(username: String) {
        loginCallbacks.forEach { it.userLoggedIn(username) }
    }

    override fun userLoggedOut() {
        logoutCallbacks.forEach { it.userLoggedOut() }
    }

    override fun startProcessingLogin() {
        loginCallbacks.forEach { it.startProcessingLogin() }
    }

    override fun stopProcessingLogin() {
        loginCallbacks.forEach { it.stopProcessingLogin() }
    }

    override fun startProcessingLogout() {
        logoutCallbacks.forEach { it.startProcessingLogout() }
    }

    override fun stopProcessingLogout() {
        logoutCallbacks.forEach { it.stopProcessingLogout() }
    }

    override fun startProcessingDeviceLogout() {
        //nothing to do
    }

    override fun stopProcessingDeviceLogout() {
        //nothing to do
    }

    override fun showBioLogin() {
        //nothing to do
    }

    override fun showBioAllowedDialog() {
        biometricCallbacks.forEach { it.showBioAllowedDialog() }
    }

    override fun showBioNotAllowedDialog() {
        biometricCallbacks.forEach { it.showBioNotAllowedDialog() }
    }

    override fun showEnableBioDialog() {
        biometricCallbacks.forEach { it.showEnableBioDialog() }
    }

    override fun closeEnableBioDialog() {
        biometricCallbacks.forEach { it.closeEnableBioDialog() }
    }

    override fun closeLoginDialog() {
        //nothing to do
    }

    override fun setVerifyPurchaseCallback(verifyPurchaseCallback: VerifyPurchaseCallback) {
        this.verifyPurchaseCallback = verifyPurchaseCallback
    }

    override fun clearVerifyPurchaseCallback() {
        this.verifyPurchaseCallback = null
    }

    override fun verifyPurchaseSuccess() {
        verifyPurchaseCallback?.verifyPurchaseSuccess()
    }

    override fun verifyPurchaseError(error: Throwable) {
        // Only the throwable's message is passed on, and it may be null; the exception itself is
        // not forwarded.
        verifyPurchaseCallback?.verifyPurchaseError(error.message)
    }

    override fun showDeviceSettingDialog() {
        biometricCallbacks.forEach { it.showDeviceSettingDialog() }
    }

    /**
     * Accepts a String or a Throwable; a String is wrapped in a new Throwable so callbacks always
     * receive a Throwable, and any other type is ignored.
     */
    override fun logoutError(errorMsg: Any) {
        if (errorMsg is String) {
            logoutCallbacks.forEach { it.logoutError(Throwable(errorMsg)) }
        } else if (errorMsg is Throwable) {
            logoutCallbacks.forEach { it.logoutError(errorMsg) }
        }
    }

    override fun silentAuthentication(loginType: String, error: ExpiryException) {
        loginCallbacks.forEach { it.silentAuthentication(loginType, error) }
    }

    override fun showLoginDialog(type: LoginListener.LoginDialogType, username: String) {
        // Forwards to LoginCallback.showDialog, passing type and username unchanged.
        loginCallbacks.forEach { it.showDialog(type, username) }
    }

    override fun runBioCheck() {
        // nothing to do
    }

    override fun checkDeviceSuccess(response: List<CheckDeviceData>) {
        loginCallbacks.forEach { it.checkDeviceSuccess(response) }
    }

    override fun checkDeviceFailure(error: Throwable) {
        loginCallbacks.forEach { it.checkDeviceError(error) }
    }

    override fun onDeviceLogoutSuccess(response: DeviceLogoutResponse) {
        // Only the response's message is forwarded to logout callbacks.
        logoutCallbacks.forEach { it.deviceLogoutSuccess(response.message) }
    }

    override fun onDeviceLogoutError(error: Throwable) {
        logoutCallbacks.forEach { it.deviceLogoutError(error) }
    }

    override fun loginError(error: Throwable) {
        loginCallbacks.forEach { it.loginError(error) }
    }

    override fun onLoginResponse(loginManager: LoginManager, response: LoginResponse) {
        // The response is serialised to JSON once per login callback inside the loop; with no
        // login callbacks Gson is never used.
        loginCallbacks.forEach {
            val responseJsonString = Gson().toJson(response)
            it.parseLoginResponse(responseJsonString)
        }
        // Logout callbacks also receive the login response, as the typed object rather than JSON,
        // after all login callbacks have run.
        logoutCallbacks.forEach { it.parseLoginResponse(response) }
    }

    override fun onLogoutResponse(loginManager: LoginManager, response: LogoutResponse) {
        // Logout responses reach only logout callbacks; login callbacks are not told.
        logoutCallbacks.forEach { it.parseLogoutResponse(response) }
    }
}
