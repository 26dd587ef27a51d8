/*
 * Builds plain AlertDialog instances for the biometric flow, each with fixed English title and
 * message text. The request dialog reports the user's choice through its Boolean callback. Every
 * other dialog has one OK button that dismisses it, plus a dismiss listener that runs the caller's
 * dismissed function. Callers receive a created but unshown Dialog and must show it themselves.
 */
package sg.com.selsadex.platform.android.mysph.login.views.biometric

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import sg.com.selsadex.platform.android.mysph.login.usecases.results.BiometricError

/**
 * Default implementations of all the [BiometricDialogFactory] dialog generators.
 */
class DefaultBiometricDialogFactory : BiometricDialogFactory {

    override fun makeBiometricRequestDialog(context: Context, callback: (Boolean) -> Unit): Dialog {

        // The callback runs only from the two buttons; no dismiss or cancel listener is set, so
        // closing this dialog by back press or an outside touch reports neither true nor false.
        return AlertDialog.Builder(context)
            .setTitle("Biometric Request")
            .setMessage("Allow biometric authentication?")
            .setPositiveButton("Allow") { _, _ -> callback(true) }
            .setNegativeButton("Cancel") { _, _ -> callback(false) }
            .create()
    }

    override fun makeBiometricAllowedDialog(context: Context, dismissed: () -> Unit): Dialog {

        return AlertDialog.Builder(context)
            .setTitle("Biometric Allowed")
            .setMessage("Biometric authentication was allowed.")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { dismissed() }
            .create()
    }

    override fun makeBiometricDeniedDialog(context: Context, dismissed: () -> Unit): Dialog {

        return AlertDialog.Builder(context)
            .setTitle("Biometric Denied")
            .setMessage("Biometric authentication was denied.")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { dismissed() }
            .create()
    }

    override fun makeBiometricErrorDialog(
        context: Context,
        error: BiometricError,
        dismissed: () -> Unit
    ): Dialog {
        return AlertDialog.Builder(context)
            .setTitle("Biometric Error")
            .setMessage("Biometric Error $error.")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { dismissed() }
            .create()
    }

    override fun makeBiometricNotEnrolled(context: Context, dismissed: () -> Unit): Dialog {

        return AlertDialog.Builder(context)
            .setTitle("Biometric Not Enrolled")
            .setMessage("No biometric credentials are enrolled on this device.")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { dismissed() }
            .create()
    }
}
