/*
 * Offers biometric enrollment only when the stored status is still NOT_REQUESTED and the device
 * can authenticate biometrically right now.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases

import sg.com.selsadex.platform.android.mysph.login.LoginManagerImpl
import sg.com.selsadex.platform.android.mysph.login.storage.BiometricEnrollmentStatus

class ShouldPromptBiometricEnrollment(
    private val biometricEnrollmentStatus: BiometricEnrollmentStatus = LoginManagerImpl.biometricEnrollmentStatus,
    private val biometricHelper: BiometricHelper = LoginManagerImpl.biometricHelper,
) {
    suspend fun execute(): Boolean {
        val status = biometricEnrollmentStatus.getEnrollmentStatus()
        // The status check runs first, so any other stored status returns false without ever
        // calling canAuthenticate.
        return status == BiometricEnrollmentStatus.Status.NOT_REQUESTED && biometricHelper.canAuthenticate()
    }
}
