package sg.com.selsadex.loginmodule.data.impl.analytics

import sg.com.selsadex.loginmodule.LoginManager

/** The biometric setting turned on or off, sent to the registered analytics listener. */
object BioSettingsAnalytics {
    fun send(loginManager: LoginManager, enabled: Boolean) {
        loginManager.sendBiometricSettingsEnabledClickEvent(enabled)
    }
}
