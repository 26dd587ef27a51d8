/*
 * Runs biometric login as one suspend call. It checks that biometrics are usable, shows the
 * prompt, and on success extends the session for the given order ids. A failure after the prompt
 * opens an error dialog, and the call suspends until the user dismisses it. It then returns a
 * result that matches the branch taken. Dependencies default to the shared instances held by
 * LoginManagerImpl.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import sg.com.selsadex.platform.android.mysph.login.BiometricConfig
import sg.com.selsadex.platform.android.mysph.login.LoginManagerImpl
import sg.com.selsadex.platform.android.mysph.login.usecases.results.BiometricEnrollmentResult
import sg.com.selsadex.platform.android.mysph.login.usecases.results.BiometricError
import sg.com.selsadex.platform.android.mysph.login.usecases.results.BiometricLoginResult
import sg.com.selsadex.platform.android.mysph.login.usecases.results.BiometricResult
import sg.com.selsadex.platform.android.mysph.login.usecases.results.ExtendSessionResult
import sg.com.selsadex.platform.android.mysph.login.views.biometric.BiometricDialogFactory
import kotlin.coroutines.resume

@StabilityInferred(parameters = 0)
class BiometricLogin(
    val biometricHelper: BiometricHelper = LoginManagerImpl.biometricHelper,
    val extendSession: ExtendSession = ExtendSession(),
    val biometricDialogFactory: BiometricDialogFactory = LoginManagerImpl.biometricDialogFactory,
) {
    suspend fun execute(
        activity: FragmentActivity,
        biometricConfig: BiometricConfig,
        orderIds: List<String>? = null
    ): BiometricLoginResult {

        // Any negative capability check is reported as missing hardware, and no prompt is shown.
        if (!biometricHelper.canAuthenticate()) {
            val error = BiometricError.ERROR_HW_NOT_PRESENT
            return BiometricLoginResult.Error(
                errorMessage = error.errorMessage,
                errorCode = error.errorCode,
            )
        }

        // The result is awaited before anything else happens; the prompt's negative button is the
        // use-password type.
        val biometricResult = biometricHelper.showBiometricPrompt(
            activity,
            BiometricHelper.NegativeButtonType.USE_PASSWORD,
            biometricConfig
        )

        return when (biometricResult) {
            is BiometricResult.Success -> {
                // orderIds is passed through unchanged and is null by default.
                when (val extendSessionResult =
                    extendSession.execute(orderIds)) {
                    is ExtendSessionResult.Success -> BiometricLoginResult.Success(
                        extendSessionResult.loginData
                    )

                    is ExtendSessionResult.Error -> {
                        // Only QuotaExceeded gets the quota dialog; every other session error
                        // shows the unauthorized dialog.
                        val biometricError = (extendSessionResult as? ExtendSessionResult.Error.QuotaExceeded)
                            ?.let {
                                BiometricError.ERROR_QUOTA_EXCEEDED
                            }
                            ?: BiometricError.ERROR_UNAUTHORIZED

                        // Suspend until the error dialog is dismissed
                        suspendCancellableCoroutine<BiometricEnrollmentResult.Error> { continuation ->
                            val factory = biometricDialogFactory.makeBiometricErrorDialog(
                                activity = activity,
                                error = biometricError,
                                onDismiss = {
                                    if (continuation.isActive) {
                                        // The isActive check keeps a repeated or late dismiss from
                                        // resuming the continuation a second time, which would
                                        // throw.
                                        continuation.resume(BiometricEnrollmentResult.Error(biometricError))
                                    }
                                },
                            )
                            factory.show()
                        }
                        // The value resumed from the dialog is discarded. The caller gets the
                        // original session error, so it can still tell a quota failure from other
                        // failures.
                        BiometricLoginResult.ExtendSessionError(extendSessionResult)
                    }
                }
            }

            is BiometricResult.Error -> {
                // Suspend until the error dialog is dismissed
                suspendCancellableCoroutine<BiometricEnrollmentResult.Error> { continuation ->
                    val factory = biometricDialogFactory.makeBiometricErrorDialog(
                        activity = activity,
                        error = biometricResult.errorType,
                        onDismiss = {
                            if (continuation.isActive) {
                                // Resumes with the same error type the dialog showed, guarded the
                                // same way against a second resume.
                                continuation.resume(BiometricEnrollmentResult.Error(biometricResult.errorType))
                            }
                        },
                    )
                    factory.show()
                }
                // Reached only after the dialog is dismissed. It carries the prompt's own error
                // code and message.
                BiometricLoginResult.Error(
                    errorMessage = biometricResult.errorType.errorMessage,
                    errorCode = biometricResult.errorType.errorCode,
                )
            }

            is BiometricResult.CancelAndUsePassword -> {
                // Returns at once with no dialog, leaving the password path to the caller.
                BiometricLoginResult.CancelAndUsePassword
            }
        }
    }
}
