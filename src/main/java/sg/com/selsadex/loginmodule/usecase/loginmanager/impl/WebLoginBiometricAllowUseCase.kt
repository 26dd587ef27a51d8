/*
 * Applies the user's answer to a biometric prompt for web login. When the hardware is supported
 * and a fingerprint is enrolled, allowing launches the login redirect activity with the login
 * manager's request, denying stores USER_NOT_ALLOWED, and either answer sends an analytics event.
 * Without supported hardware or an enrolled fingerprint, the answer is ignored and
 * USER_NOT_ALLOWED is stored.
 */
package sg.com.selsadex.loginmodule.usecase.loginmanager.impl

import androidx.activity.ComponentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.analytics.BioSettingsAnalytics
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlActivity

class WebLoginBiometricAllowUseCase(private val componentActivity: ComponentActivity) : KoinComponent {
    private val loginManager: LoginManager by inject()
    private val biometricWorker: BiometricWorker by inject()

    fun execute(allow: Boolean) {
        if (biometricWorker.isHardwareSupported && biometricWorker.isFingerprintEnrolled) {
            if (allow) {
                // Launch LoginRedirectUrlActivity if user allowed biometric and it's not allowed yet.
                if (biometricWorker.permissions != BiometricWorker.STATUS.USER_ALLOWED) {
                    // The trailing lambda is empty, so this use case adds no handling of its own.
                    // requestBiometricAuthOnly takes the login manager's biometricOptionsProvided
                    // value.
                    LoginRedirectUrlActivity.launch(
                        componentActivity = componentActivity,
                        oAuthLoginRequest = loginManager.oAuthLoginRequest,
                        requestBiometricAuthOnly = loginManager.biometricOptionsProvided
                    ) { }
                }
            } else {
                // denied, set prompt preference never!
                biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
            }

            // send biometric action analytics
            BioSettingsAnalytics.send(loginManager, allow)
        } else {
            // In this branch allow has no effect and no analytics event is sent.
            biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
        }
    }
}
