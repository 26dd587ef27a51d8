/*
 * Moves a login saved by an older store into the current session: given a username, password and
 * logged-in flag, it saves those credentials and starts a login, otherwise it goes straight to
 * logged out.
 */
package sg.com.selsadex.loginmodule.states.usecase

import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.data.OldLoginInfoProvider
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.states.LoggedOutState
import sg.com.selsadex.loginmodule.states.ProcessingLoginState

class ImportLoginUseCase(
  private val apiRequestData: ApiRequestData,
  private val oldLoginInfoProvider: OldLoginInfoProvider,
  private val loginManager: LoginManager,
) {
  var autoLoginPerformed: Boolean = false
    private set
  /**
   * These four values are read once when the use case is built, so execute does not see later
   * changes in the provider.
   */
  private val username = oldLoginInfoProvider.username
  private val password = oldLoginInfoProvider.password
  private val loggedIn = oldLoginInfoProvider.wasLoggedIn()
  private val deviceId = oldLoginInfoProvider.deviceId

  fun execute() {
    loginManager.userSession.isUserLogout = true
    if (password.isEmpty() || username.isEmpty() || !loggedIn) {
      loginManager.changeState(LoggedOutState(loginManager))
      return
    }
    if (oldLoginInfoProvider.biometricEnabled) {
      loginManager.biometricWorker.permissions = BiometricWorker.STATUS.USER_ALLOWED
    }
    apiRequestData.loginCredentials.put("username", username)
    apiRequestData.loginCredentials.put("password", password)
    apiRequestData.loginCredentials.put("deviceid", deviceId)
    // Set before the state change, so callers can read through the getter that the import started
    // an automatic login.
    autoLoginPerformed = true
    loginManager.userSession.saveSession(apiRequestData)
    loginManager.changeState(ProcessingLoginState(loginManager, apiRequestData))
  }
}
