/*
 * For social-login sessions only, resets biometricWorker.permissions to NOT_REQUESTED. Other
 * sessions are left untouched.
 */
package sg.com.selsadex.loginmodule.usecase.biometric.requestbio

import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.data.BiometricWorker.STATUS.NOT_REQUESTED
import sg.com.selsadex.loginmodule.external.data.BiometricWorker.STATUS.USER_NOT_ALLOWED
import sg.com.selsadex.loginmodule.external.data.UserSession

class PromptBiometricDisableForSocialLoginUseCase(
        private val biometricWorker: BiometricWorker,
        private val userSession: UserSession

) {
    fun execute() {
        if(userSession.isSocialLogin) {
            // USER_NOT_ALLOWED, as set by CheckBiometricEnrollmentUseCase, is kept. Every other
            // status becomes NOT_REQUESTED.
            if (biometricWorker.permissions != USER_NOT_ALLOWED) {
                biometricWorker.permissions = NOT_REQUESTED
            }
        }
    }
}
