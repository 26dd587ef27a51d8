package sg.com.selsadex.loginmodule.callbacks

/**
 * Callback interface which is used to notify {@link LoginListener} of biometric related events.
 */
interface BiometricCallback {

    /**
     * Get called to notify that biometric is allowed.
     */
    fun showBioAllowedDialog(){}

    /**
     * Get called to notify that biometric is not allowed.
     */
    fun showBioNotAllowedDialog(){}

    /**
     * Get called to notify that biometric dialog should be shown.
     */
    fun showEnableBioDialog(){}

    /**
     * Get called to notify that biometric dialog should be hidden.
     */
    fun closeEnableBioDialog(){}

    /**
     * Get called to notify that biometric is not allowed because it's turned off in device settings.
     */
    fun showDeviceSettingDialog(){}
}
