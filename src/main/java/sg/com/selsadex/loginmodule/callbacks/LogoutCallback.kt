package sg.com.selsadex.loginmodule.callbacks

import sg.com.selsadex.loginmodule.data.impl.ExpiryException
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.LogoutResponse

/**
 * Callback interface which is used to notify {@link LoginListener} about logout related event.
 */
interface LogoutCallback {

    /**
     * Get called to notify about logged out user.
     */
     fun userLoggedOut(){}

    /**
     * Get called to notify that logout call started or in progress.
     */
     fun startProcessingLogout(){}

    /**
     * Get called to notify that logout call got finished.
     */
     fun stopProcessingLogout(){}

     /**
      * Receives the LogoutResponse object unchanged from LoginListenerImpl.onLogoutResponse.
      */
     fun parseLogoutResponse(response: LogoutResponse){}

    /**
     * Get called to notify about logout error.
     *
     * @param error reason of logout error.
     */
     fun logoutError(error: Throwable){}

     /**
      * Unlike LoginCallback, this gets the LoginResponse object rather than its JSON string.
      */
     fun parseLoginResponse(response: LoginResponse){}

     /**
      * Receives only the message of the DeviceLogoutResponse.
      */
     fun deviceLogoutSuccess(message: String){}

     fun deviceLogoutError(error: Throwable){}

     fun silentAuthentication(loginType: String, error: ExpiryException){}
}
