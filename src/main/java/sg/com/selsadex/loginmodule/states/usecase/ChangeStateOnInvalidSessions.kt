/*
 * Decides what follows an invalid session: a stored password login is replayed, other login types
 * go to the listener for silent authentication, and an empty or logged-out session ends logged
 * out. Before replaying, any of the five app and device fields that latestData holds as strings
 * are copied into the stored request, so the retried login reports the current app and device.
 */
package sg.com.selsadex.loginmodule.states.usecase

import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.ExpiryException
import sg.com.selsadex.loginmodule.data.impl.TokenErrors
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.states.LoggedOutState
import sg.com.selsadex.loginmodule.states.ProcessingLoginState

class ChangeStateOnInvalidSessions(
  val loginManager: LoginManager,
  val latestData: ApiRequestData,
) {

  fun execute() {
    val currentRequestDataEx = loginManager.userSession.requestData
    if (!currentRequestDataEx.isEmpty() && !loginManager.userSession.isUserLogout) {
      // Only password logins can be replayed from stored credentials; if the stored password is
      // absent or not a String, neither state change below happens.
      if (loginManager.userSession.loginType == "PASSWORD") {
        (latestData.loginCredentials["appversion"] as? String)?.let { value ->
          currentRequestDataEx.loginCredentials.put(
            "appversion",
            value
          )
        }
        (latestData.loginCredentials["appname"] as? String)?.let { value ->
          currentRequestDataEx.loginCredentials.put(
            "appname",
            value
          )
        }
        (latestData.loginCredentials["osversion"] as? String)?.let { value ->
          currentRequestDataEx.loginCredentials.put(
            "osversion",
            value
          )
        }
        (latestData.loginCredentials["osname"] as? String)?.let { value ->
          currentRequestDataEx.loginCredentials.put(
            "osname",
            value
          )
        }
        (latestData.loginCredentials["devicename"] as? String)?.let { value ->
          currentRequestDataEx.loginCredentials.put(
            "devicename",
            value
          )
        }
        (currentRequestDataEx.loginCredentials["password"] as? String)?.let { password ->
          if (password.isEmpty()) {
            loginManager.changeState(LoggedOutState(loginManager))
          } else {
            loginManager.changeState(ProcessingLoginState(loginManager, currentRequestDataEx))
          }
        }
      } else {
        // The expiry error tells the listener to re-authenticate this login type by its own means.
        loginManager.listener.silentAuthentication(
          loginManager.userSession.loginType,
          ExpiryException(TokenErrors.EXPIRED_TOKEN_MESSAGE.value)
        )
      }
    } else {
      loginManager.changeState(LoggedOutState(loginManager))
    }
  }
}
