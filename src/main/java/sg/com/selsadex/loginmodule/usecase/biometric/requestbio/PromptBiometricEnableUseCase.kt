/*
 * Decides, on ioDispatcher, whether to offer turning biometric login on. It reads the worker, the
 * session and LoginManager, and every one of those checks must pass.
 */
package sg.com.selsadex.loginmodule.usecase.biometric.requestbio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.data.BiometricWorker.STATUS.NOT_REQUESTED
import sg.com.selsadex.loginmodule.external.data.UserSession

class PromptBiometricEnableUseCase(
    private val biometricWorker: BiometricWorker,
    private val userSession: UserSession,
    private val loginManager: LoginManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun execute(): Boolean = withContext(ioDispatcher) {
        // && stops at the first false from left to right. For example, a social-login session
        // returns false without reading permissions or loginManager. Any status other than
        // NOT_REQUESTED, such as USER_NOT_ALLOWED, gives false.
        biometricWorker.isHardwareSupported &&
                !userSession.isGoogleUser &&
                !userSession.isSocialLogin &&
                biometricWorker.permissions == NOT_REQUESTED &&
                loginManager.biometricOptionsProvided
    }
}
