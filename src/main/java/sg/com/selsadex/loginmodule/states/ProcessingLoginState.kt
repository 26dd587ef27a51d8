/*
 * Drives the login-in-progress step of the login state machine and acts as the callback for the
 * login request. On entry it tells the manager's listener that processing has started. A response
 * is passed through the use case, and the result is saved with its token and forwarded to the
 * listener. Success saves the session, clears the logout flag, moves to LoggedInState and then
 * runs bioAuthCallback. Any other failure stops processing, reports the error and moves to a
 * default login dialog.
 */
package sg.com.selsadex.loginmodule.states

import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.LoginListener
import sg.com.selsadex.loginmodule.data.impl.ExpiryException
import sg.com.selsadex.loginmodule.data.impl.UnauthorizedException
import sg.com.selsadex.loginmodule.data.login.ProcessLoginCallback
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.states.usecase.BTUserTypeUseCase
import sg.com.selsadex.network.model.login.LoginResponse

@StabilityInferred(parameters = 0)
class ProcessingLoginState(
    val manager: LoginManager,
    private val apiRequestData: ApiRequestData,
    private val btUserTypeUseCase: BTUserTypeUseCase = BTUserTypeUseCase(),
    val bioAuthCallback: () -> Unit = {}
) : BaseState, ProcessLoginCallback {

    // The manager is fixed at construction; assignments are ignored.
    override var loginManager: LoginManager
        get() = manager
        set(value) {}

    override fun onEntry() {
        manager.listener.startProcessingLogin()
    }

    override fun onFailure(error: Throwable) {
        // An expiry error does not stop processing or change state here; it only hands the
        // request's login type and the error to the listener for silent authentication.
        if (error is ExpiryException) {
            manager.listener.silentAuthentication(
                manager.userSession.requestData.loginType,
                error
            )
        } else if (error is UnauthorizedException) {
            // The unauthorized status is stored before the failure path runs, so
            // PromptBioDialogState.onAuthenticationSuccess later reads it and takes its
            // allow-dialog branch.
            manager.biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
            onLoginFailed(error)
        } else {
            onLoginFailed(error)
        }
    }

    override fun onLoginFailed(error: Throwable) {
        manager.listener.apply {
            stopProcessingLogin()
            loginError(error)
        }
        manager.changeState(
            ShowLoginDialogState(
                manager,
                LoginListener.LoginDialogType.DEFAULT,
                error
            )
        )
    }

    override fun onLoginSucceeded() {
        manager.userSession.saveSession(apiRequestData)
        manager.userSession.isUserLogout = false
        manager.listener.stopProcessingLogin()
        manager.changeState(LoggedInState(manager))
        // The callback runs after the switch to LoggedInState, so a callback that changes state
        // again has the last word.
        bioAuthCallback.invoke()
    }

    override fun onResponse(response: LoginResponse) {
        // The use case's result, not the raw response, is what gets stored and sent to the
        // listener.
        val loginResponse = btUserTypeUseCase.execute(response)
        manager.userSession.saveLoginResponseWithJwtToken(loginResponse)
        manager.listener.onLoginResponse(manager, loginResponse)
    }
}
