package sg.com.selsadex.loginmodule.callbacks

import sg.com.selsadex.loginmodule.data.impl.ExpiryException
import sg.com.selsadex.network.model.login.CheckDeviceData

/**
 * Callback interface which is used to notify {@link LoginListener} of login related event.
 */
interface LoginCallback {

    /**
     * Get called to notify of logged in user.
     *
     * @param username Return mobileNo/ChuppNo depend upon login type.
     */
     fun userLoggedIn(username: String){}

     /**
      * Every method in this interface has an empty default, so implementers override only the
      * events they need.
      */
     fun startProcessingLogin(){}

     fun stopProcessingLogin(){}

     fun setFingerPrintEnabled(isEnabled: Boolean){}

    /**
     * Get called to handle silent authentication token expired case.
     *
     * @param loginType which type of account used to login.
     * @param error expired error exception to give details about the error.
     */
     fun silentAuthentication(loginType: String, error: ExpiryException){}

    /**
     * Get called to show login screen if user need to login again to refresh/generate new login token.
     *
     * @param type Return login dialog type show which user tap.
     * @param username Return mobileNo/ChuppNo on user tap.
     */
     fun showDialog(type: LoginListener.LoginDialogType, username: String){}

    /**
     * Get called to deliver the login response as JSON.
     *
     * @param response return login data.
     */
     fun parseLoginResponse(response: String){}

    /**
     * Get called to close login screen.
     */
     fun dismiss(){}

    /**
     * Get called to notify that the enable biometric dialog should be shown.
     */
     fun showEnableBioDialog(){}

    /**
     * Get called to notify to revalidate of the biometric.
     */
     fun showFingerPrintDialog(isShowed: Boolean){}

     /**
      * Receives login failures that LoginListenerImpl passes to every registered login callback.
      */
     fun loginError(error: Throwable){}

     /**
      * Receives the device list passed on by LoginListenerImpl.checkDeviceSuccess.
      */
     fun checkDeviceSuccess(devices: List<CheckDeviceData>){}

     /**
      * Receives the error passed on by LoginListenerImpl.checkDeviceFailure.
      */
     fun checkDeviceError(error: Throwable){}

     fun userType(userName:String){}
}
