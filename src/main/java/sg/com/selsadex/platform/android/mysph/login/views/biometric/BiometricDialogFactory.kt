package sg.com.selsadex.platform.android.mysph.login.views.biometric

import android.app.Dialog
import android.content.Context
import sg.com.selsadex.platform.android.mysph.login.usecases.results.BiometricError

/**
 * A factory to generate dialogs for use when presenting biometric permission and results to users.
 */
interface BiometricDialogFactory {

    fun makeBiometricRequestDialog(context: Context, callback: (Boolean) -> Unit): Dialog
    fun makeBiometricAllowedDialog(context: Context, dismissed: () -> Unit): Dialog
    fun makeBiometricDeniedDialog(context: Context, dismissed: () -> Unit): Dialog
    fun makeBiometricErrorDialog(
        context: Context,
        error: BiometricError,
        dismissed: () -> Unit
    ): Dialog

    fun makeBiometricNotEnrolled(context: Context, dismissed: () -> Unit): Dialog
}
