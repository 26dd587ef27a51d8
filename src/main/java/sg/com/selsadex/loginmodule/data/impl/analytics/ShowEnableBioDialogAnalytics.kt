package sg.com.selsadex.loginmodule.data.impl.analytics

import sg.com.selsadex.loginmodule.LoginManager

/** The user's answer to the enable-biometric dialog, sent to the registered analytics listener. */
object ShowEnableBioDialogAnalytics {
    fun send(loginManager: LoginManager, confirmed: Boolean) {
        loginManager.sendBiometricEnabledClickEvent(confirmed)
    }
}
