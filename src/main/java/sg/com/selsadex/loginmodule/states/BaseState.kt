/*
 * Defines the event hooks of the login state machine driven by LoginManager, where each state
 * holds the manager and reacts to login, logout, biometric and navigation events. Most hooks do
 * nothing by default, so a state overrides only the events it handles. The default login and
 * logout hooks replace the manager's current state with a processing state, and a failed login is
 * forwarded to the manager's listener.
 */
package sg.com.selsadex.loginmodule.states

import java.util.HashMap
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.OldLoginInfoProvider
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData

interface BaseState {

    /**
     * Implementations supply the manager whose changeState and listener the default hooks use.
     */
    var loginManager: LoginManager

    /**
     * State Entry and Exit
     */
    fun onEntry() {
    }

    fun onExit() {
    }

    fun updateAccessToken(accessToken: String) {
    }

    fun updateQueryMap(queryMap: HashMap<String, String>) {
    }

    /**
     * Login Flow
     *
     * ----> onLogin
     *
     *  LoginManager will move to ProcessingLoginState
     *
     * ----> onLoginFailed
     *
     *  The listener is informed of the error
     */
    fun onStartLogin() {
    }

    fun onStopLogin() {
    }

    fun onAppStart(loginRequestData: ApiRequestData = ApiRequestData(), oldLoginInfoProvider: OldLoginInfoProvider) {
    }

    fun onStartVerify(apiRequestData: ApiRequestData) {
    }

    fun onLogin(apiRequestData: ApiRequestData) {
        // A new ProcessingLoginState is created on each call and carries the request data into
        // that state.
        loginManager.changeState(ProcessingLoginState(loginManager, apiRequestData))
    }

    fun onLoginSucceeded() {
    }

    fun onLoginFailed(error: Throwable) {
        loginManager.listener.loginError(error)
    }

    /**
     * Logout Flow
     *
     * ----> onLogout
     *
     *  LoginManager will move to ProcessingLogoutState.
     */
    fun onLogout(logoutRequestData: ApiRequestData? = null) {
        // Null request data is passed as it is to ProcessingLogoutState.
        loginManager.changeState(ProcessingLogoutState(loginManager, logoutRequestData))
    }

    fun onLogoutSucceeded() {
    }


    fun onLogoutFailed(error: Any) {
    }

    fun onLogoutDevice(deviceId: String, deviceCode: String) {
    }


    /**
     * Biometric Flow
     */

    fun onSystemBiometricSupport(systemBioSetting: Boolean) {

    }

    fun onUserAllow() {
    }

    fun onUserNotAllow() {
    }

    fun onCloseUsingBiometricConfirmDialog() {

    }


    fun onUserAckBioSelection() {

    }

    /**
     * On Changing User Flow
     */
    fun onChangeUser() {
    }

    fun onBiometricAllowed(allowed: Boolean) {
    }

    fun onLoginSelection(selected: Boolean) {
    }

    fun onRotation() {
    }

    fun onBack() {
    }
}
