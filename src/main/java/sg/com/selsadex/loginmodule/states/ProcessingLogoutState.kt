/*
 * Runs the logout request for the login state machine and serves as the request's own callback. On
 * entry it strips the login keys from the session's request data and, if constructor data was
 * given, replaces the logout keys from it before sending. A response removes the stored login
 * response and token. Success flags the user as logged out, invalidates the session and moves to
 * LoggedOutState. A failure reports the error but leaves this state active, unless it is an
 * expiry, which triggers silent authentication instead.
 */
package sg.com.selsadex.loginmodule.states

import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.ExpiryException
import sg.com.selsadex.loginmodule.data.login.ProcessLogoutCallback
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.network.model.login.LogoutResponse

@StabilityInferred(parameters = 0)
class ProcessingLogoutState(
    val manager: LoginManager,
    private val requestData: ApiRequestData? = null
) : BaseState, ProcessLogoutCallback {

    // The manager is fixed at construction; assignments are ignored.
    override var loginManager: LoginManager
        get() = manager
        set(value) {}

    override fun onBack() {
        // Back cancels the request and stops the progress indicator but does not change state.
        manager.loginAPIService.cancel()
        manager.listener.stopProcessingLogout()
    }

    override fun onEntry() {
        manager.listener.startProcessingLogout()
        val apiRequestData = manager.userSession.requestData
        apiRequestData.removeLoginKeys()
        // With no constructor data, the logout is sent with the login keys removed and no logout
        // keys replaced.
        requestData?.run {
            apiRequestData.replaceLogoutKeys(this)
        }
        manager.loginAPIService.logoutUser(
            apiRequestData, this
        )
    }

    override fun onFailure(error: Any) {
        if (error is ExpiryException) {
            manager.listener.silentAuthentication(
                manager.userSession.requestData.loginType,
                error
            )
        } else {
            onLogoutFailed(error)
        }
    }

    /**
     * Only the listener is told, and the state machine stays in this state.
     */
    override fun onLogoutFailed(error: Any) {
        manager.listener.apply {
            logoutError(error)
            stopProcessingLogout()
        }
    }

    override fun onLogoutSucceeded() {
        manager.userSession.apply {
            isUserLogout = true
            invalidateUserSession()
        }

        manager.listener.stopProcessingLogout()
        manager.changeState(LoggedOutState(manager))

    }

    override fun onResponse(response: LogoutResponse) {
        manager.userSession.removeLoginResponseWithJwtToken(response)
        manager.listener.onLogoutResponse(manager, response)
    }
}
