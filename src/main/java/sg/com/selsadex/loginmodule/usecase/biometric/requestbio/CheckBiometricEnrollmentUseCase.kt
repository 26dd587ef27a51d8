/*
 * Reports, on ioDispatcher, whether a fingerprint is enrolled. When none is, it also sets
 * biometricWorker.permissions to USER_NOT_ALLOWED, which makes PromptBiometricEnableUseCase return
 * false.
 */
package sg.com.selsadex.loginmodule.usecase.biometric.requestbio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.com.selsadex.loginmodule.external.data.BiometricWorker

class CheckBiometricEnrollmentUseCase(
    private val biometricWorker: BiometricWorker,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun execute(): Boolean = withContext(ioDispatcher) {
        (biometricWorker.isFingerprintEnrolled).also {
            if (!it) biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
        }
    }
}
