package sg.com.selsadex.loginmodule.data.impl.analytics

import sg.com.selsadex.loginmodule.LoginManager

/** The result of a biometric authentication, sent to the registered analytics listener. */
object BioAuthResultAnalytics {
    fun send(loginManager: LoginManager, authenticated: Boolean) {
        loginManager.sendBiometricAuthenticationClickEvent(authenticated)
    }
}
