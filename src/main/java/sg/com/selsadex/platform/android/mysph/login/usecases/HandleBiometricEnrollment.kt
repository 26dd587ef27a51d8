/*
 * Turns a request to switch biometric sign-in on or off into a saved enrollment status and a
 * BiometricEnrollmentResult. execute reads the saved status once and then branches. Enabling
 * checks the device first, skips the prompt if the user already allowed it, and otherwise shows
 * the biometric prompt and maps its outcome. Disabling always saves USER_NOT_ALLOWED. Each dialog
 * is awaited inside suspendCancellableCoroutine until its dismiss callback resumes the caller, so
 * the call returns only after the user closes the dialog.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases

import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import sg.com.selsadex.platform.android.mysph.login.BiometricConfig
import sg.com.selsadex.platform.android.mysph.login.LoginManagerImpl
import sg.com.selsadex.platform.android.mysph.login.analytics.AnalyticsLogger
import sg.com.selsadex.platform.android.mysph.login.storage.BiometricEnrollmentStatus
import sg.com.selsadex.platform.android.mysph.login.usecases.results.BiometricEnrollmentResult
import sg.com.selsadex.platform.android.mysph.login.usecases.results.BiometricError
import sg.com.selsadex.platform.android.mysph.login.usecases.results.BiometricResult
import sg.com.selsadex.platform.android.mysph.login.views.biometric.BiometricDialogFactory

/**
 * Default arguments are read from LoginManagerImpl when an instance is constructed, so later
 * changes there do not reach an existing instance.
 */
@OptIn(InternalMySphLoginManager::class)
class HandleBiometricEnrollment ( private val biometricHelper: BiometricHelper = LoginManagerImpl.biometricHelper,
                                   private val biometricEnrollmentStatus: BiometricEnrollmentStatus = LoginManagerImpl.biometricEnrollmentStatus,
                                   private val biometricDialogFactory: BiometricDialogFactory = LoginManagerImpl.biometricDialogFactory,
                                   private val analyticsLogger: AnalyticsLogger? = LoginManagerImpl.analyticsLogger
) {

    suspend fun execute(
        enable: Boolean,
        context:FragmentActivity,
        biometricConfig: BiometricConfig,
    ) : BiometricEnrollmentResult? {
        // The status is read before either branch writes, so every decision below uses the status
        // as it was before this call.
        val currentStatus = biometricEnrollmentStatus.getEnrollmentStatus()
        return if (enable) {
            enableBiometricAuthentication(currentStatus,context,biometricConfig)
        } else {
            disableBiometricAuthentication(currentStatus,context)
        }
    }

    private suspend fun enableBiometricAuthentication(currentStatus : BiometricEnrollmentStatus.Status,
                                                      context: FragmentActivity,
                                                      biometricConfig: BiometricConfig): BiometricEnrollmentResult? {
        // The hardware check runs before the enrolled-biometrics check. In both cases the status
        // is saved before the dialog is awaited, so it is already stored even if the coroutine is
        // cancelled while the dialog is open.
        if (!biometricHelper.canAuthenticate()) {
            biometricEnrollmentStatus.saveEnrollmentStatus(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED)
            return showNotEnrolledAndWait(context, BiometricError.ERROR_HW_NOT_PRESENT)
        }

        if (biometricHelper.noBiometrics()) {
            biometricEnrollmentStatus.saveEnrollmentStatus(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED)
            return showNotEnrolledAndWait(context, BiometricError.ERROR_NO_BIOMETRICS)
        }

        // An already allowed user returns at once, with no prompt, dialog or analytics. The
        // capability checks above run first, so a device that lost its biometrics is still
        // downgraded to USER_NOT_ALLOWED.
        if (currentStatus ==  BiometricEnrollmentStatus.Status.USER_ALLOWED) {
            return BiometricEnrollmentResult.Success(BiometricEnrollmentStatus.Status.USER_ALLOWED)
        }

        // The prompt's negative button is CANCEL. Its outcome, success, error or
        // cancel-and-use-password, is fully mapped by handleBiometricPromptResult.
        val promptResult = biometricHelper.showBiometricPrompt(context, BiometricHelper.NegativeButtonType.CANCEL,biometricConfig)
        return handleBiometricPromptResult(currentStatus, context, promptResult)
    }

    private suspend fun disableBiometricAuthentication(currentStatus : BiometricEnrollmentStatus.Status,
                                                       context: FragmentActivity,):BiometricEnrollmentResult? {
        // With enable false, this logs only when the previous status was USER_ALLOWED.
        logEnrollmentAnalytics(currentStatus, false)

        // Only a first-time refusal can show the denied dialog, and only on a device able to use
        // biometrics. For example, NOT_REQUESTED on a device without a sensor saves
        // USER_NOT_ALLOWED and returns at once.
        if (currentStatus == BiometricEnrollmentStatus.Status.NOT_REQUESTED) {
            biometricEnrollmentStatus.saveEnrollmentStatus(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED)

            if (!biometricHelper.canAuthenticate() ||
                biometricHelper.noBiometrics()
            ) {
                return BiometricEnrollmentResult.Success(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED)
            }

            return suspendCancellableCoroutine { continuation ->
                biometricDialogFactory.makeBiometricDeniedDialog(context) {
                    // The isActive check stops a repeated callback from resuming a continuation
                    // that was already resumed, which would throw.
                    if (continuation.isActive) {
                        continuation.resume(BiometricEnrollmentResult.Success(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED))
                    }
                }.show()
            }
        }
        // Any other earlier status, USER_ALLOWED included, is overwritten silently with no dialog.
        biometricEnrollmentStatus.saveEnrollmentStatus(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED)
        return BiometricEnrollmentResult.Success(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED)
    }

    /**
     * With enable false, this sends settings-enabled(false) only from USER_ALLOWED. With enable
     * true, a first-time request (NOT_REQUESTED) sends the enabled-click event, and any other
     * status sends the settings-enabled event.
     */
    private fun logEnrollmentAnalytics(status: BiometricEnrollmentStatus.Status, enable: Boolean
    ) {
        if (!enable) {
            when (status) {
                BiometricEnrollmentStatus.Status.USER_ALLOWED -> {
                    analyticsLogger?.sendBiometricSettingsEnabledClickEvent(false)
                }
                else -> {
                }
            }
        } else {
            if (status == BiometricEnrollmentStatus.Status.NOT_REQUESTED) {
                analyticsLogger?.sendBiometricEnabledClickEvent(enable)
            } else {
                analyticsLogger?.sendBiometricSettingsEnabledClickEvent(enable)
            }
        }
    }

    private suspend fun handleBiometricPromptResult(
        currentStatus: BiometricEnrollmentStatus.Status,
        context: Context,
        result: BiometricResult
    ): BiometricEnrollmentResult {
        return when (result) {
            is BiometricResult.Error -> {
                logEnrollmentAnalytics(currentStatus, false)
                when (result.errorType) {
                    // A user cancel sends the two settings events only when the user had refused
                    // before. It then ends through the not-enrolled dialog, returning
                    // Error(ERROR_USER_CANCELED).
                    BiometricError.ERROR_USER_CANCELED -> {
                        if (currentStatus == BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED) {
                            analyticsLogger?.sendBiometricSettingsEnabledClickEvent(false)
                            analyticsLogger?.sendBiometricAuthenticationClickEvent(false)
                        }

                        biometricEnrollmentStatus.saveEnrollmentStatus(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED)
                        showNotEnrolledAndWait(context, result.errorType)
                    }
                    else -> {
                        // Any other prompt error shows a dialog built for that error type and
                        // returns Error with the same type once the dialog is dismissed.
                        biometricEnrollmentStatus.saveEnrollmentStatus(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED)
                        suspendCancellableCoroutine { continuation ->
                            biometricDialogFactory.makeBiometricErrorDialog(context, result.errorType) {
                                if (continuation.isActive) {
                                    continuation.resume(BiometricEnrollmentResult.Error(result.errorType))
                                }
                            }.show()
                        }
                    }
                }
            }
            // Analytics split into a first-time path (NOT_REQUESTED) and a settings path. The
            // status is saved before the allowed dialog, so it persists even if the dialog is
            // never dismissed.
            BiometricResult.Success -> {
                if (currentStatus == BiometricEnrollmentStatus.Status.NOT_REQUESTED) {
                    analyticsLogger?.sendBiometricEnabledClickEvent(true)
                } else {
                    analyticsLogger?.sendBiometricSettingsEnabledClickEvent(true)
                    analyticsLogger?.sendBiometricAuthenticationClickEvent(true)
                }

                biometricEnrollmentStatus.saveEnrollmentStatus(BiometricEnrollmentStatus.Status.USER_ALLOWED)
                suspendCancellableCoroutine { continuation ->
                    biometricDialogFactory.makeBiometricAllowedDialog(context) {
                        if (continuation.isActive) {
                            continuation.resume(BiometricEnrollmentResult.Success(BiometricEnrollmentStatus.Status.USER_ALLOWED))
                        }
                    }.show()
                }
            }
            // Choosing the password instead shows no dialog and sends no analytics, and is
            // reported the same way as a user cancel.
            BiometricResult.CancelAndUsePassword -> {
                biometricEnrollmentStatus.saveEnrollmentStatus(BiometricEnrollmentStatus.Status.USER_NOT_ALLOWED)
                BiometricEnrollmentResult.Error(BiometricError.ERROR_USER_CANCELED)
            }
        }
    }

    /**
     * This always yields an Error carrying the caller's error once the not-enrolled dialog is
     * dismissed, for example ERROR_NO_BIOMETRICS from the enrollment check.
     */
    private suspend fun showNotEnrolledAndWait(context: Context, error: BiometricError): BiometricEnrollmentResult.Error {
        return suspendCancellableCoroutine { continuation ->
            biometricDialogFactory.makeBiometricNotEnrolled(context) {
                if (continuation.isActive) {
                    continuation.resume(BiometricEnrollmentResult.Error(error))
                }
            }.show()
        }
    }
}
