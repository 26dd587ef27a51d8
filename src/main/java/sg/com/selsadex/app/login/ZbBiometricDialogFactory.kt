/*
 * Builds the dialogs shown around biometric login: notices for when biometrics are allowed,
 * denied, fail with an error or are not enrolled, plus an opt-in prompt. Every dialog uses the
 * AppTheme style and cannot be cancelled, so the user can leave it only through its button. That
 * button dismisses the dialog and notifies the caller through dismissed, or reports the user's
 * choice through callback. The factory holds no state; each call returns a new Dialog that the
 * caller must show.
 */
package sg.com.selsadex.app.login

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.mysph.login.usecases.results.BiometricError
import sg.com.selsadex.platform.android.mysph.login.views.biometric.BiometricDialogFactory
import timber.log.Timber

class ZbBiometricDialogFactory : BiometricDialogFactory {

    /**
     * Inflates a custom layout and attaches it with setView after create(), so the dialog has no
     * AlertDialog title or buttons of its own; the layout's buttonGotIt is its only exit.
     */
    override fun makeBiometricAllowedDialog(context: Context, dismissed: () -> Unit): Dialog {

        Timber.d(">>> makeBiometricAllowedDialog")

        // Wrapping the caller's context applies AppTheme to both the inflated layout and the
        // AlertDialog, whatever the host's theme is.
        val themedContext = ContextThemeWrapper(context, R.style.AppTheme)
        // Inflating with a null parent drops the root's layout params; the dialog window sizes the
        // view instead.
        val layout = LayoutInflater.from(themedContext).inflate(R.layout.dialog_biometric_allowed, null)

        val builder = AlertDialog.Builder(themedContext)
        val dialog = builder.create()

        dialog.setView(layout)
        // Together these block both back-press and outside-tap dismissal, so dismissed is reached
        // only through the button.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // A transparent window background leaves the layout's own background as the dialog's
        // visible surface.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val buttonGotIt = layout.findViewById<Button>(R.id.buttonGotIt)
        // If the layout has no buttonGotIt, the safe call attaches no listener.
        buttonGotIt?.setOnClickListener { onDismissAllowedGotIt(dialog, dismissed) }

        return dialog
    }

    /**
     * Built the same way as the allowed dialog but with the denied layout; its button goes through
     * onDismissDeniedGotIt.
     */
    override fun makeBiometricDeniedDialog(context: Context, dismissed: () -> Unit): Dialog {

        Timber.d(">>> makeBiometricDeniedDialog")

        val themedContext = ContextThemeWrapper(context, R.style.AppTheme)
        val layout = LayoutInflater.from(themedContext).inflate(R.layout.dialog_biometric_denied, null)

        val builder = AlertDialog.Builder(themedContext)
        val dialog = builder.create()

        dialog.setView(layout)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val buttonGotIt = layout.findViewById<Button>(R.id.buttonGotIt)
        buttonGotIt?.setOnClickListener { onDismissDeniedGotIt(dialog, dismissed) }

        return dialog
    }

    /**
     * Uses a standard AlertDialog with a fixed title and a message that joins the error's code and
     * name; for example, errorCode 5 with name X shows "5 - X".
     */
    override fun makeBiometricErrorDialog(context: Context, error: BiometricError, dismissed: () -> Unit): Dialog {

        Timber.d(">>> makeBiometricNotEnrolled")

        val themedContext = ContextThemeWrapper(context, R.style.AppTheme)
        val dialog = AlertDialog.Builder(themedContext)
                .setTitle("Error")
                .setMessage("${error.errorCode} - ${error.name}")
                .setPositiveButton(R.string.touch_id_denied_ok) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // dismiss runs before dismissed, so the dialog is already closing when the
                    // caller is notified.
                    dismissed()
                }
                .create()

        // Non-cancelable is set on the created dialog rather than on the builder, which leaves the
        // positive button as the only exit.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    /**
     * Title, message and button text all come from string resources; the button dismisses first
     * and then calls dismissed through onDismissNotEnrolledOk.
     */
    override fun makeBiometricNotEnrolled(context: Context, dismissed: () -> Unit): Dialog {

        Timber.d(">>> makeBiometricNotEnrolled")

        val themedContext = ContextThemeWrapper(context, R.style.AppTheme)
        val dialog = AlertDialog.Builder(themedContext)
                .setTitle(R.string.biometric_no_registered_fp_title)
                .setMessage(R.string.biometric_no_registered_fp_msg)
                .setPositiveButton(R.string.biometric_no_registered_fp_ok) { dialogInterface, _ ->
                    onDismissNotEnrolledOk(dialogInterface, dismissed)
                }
                .create()

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    /**
     * Opt-in prompt: buttonEnable reports true and buttonCancel reports false through callback,
     * and each click then dismisses the dialog.
     */
    override fun makeBiometricRequestDialog(context: Context, callback: (Boolean) -> Unit): Dialog {

        Timber.d(">>> makeBiometricRequestDialog")

        val themedContext = ContextThemeWrapper(context, R.style.AppTheme)
        val layout = LayoutInflater.from(themedContext).inflate(R.layout.dialog_biometric_enable, null)

        val builder = AlertDialog.Builder(themedContext)
        val dialog = builder.create()

        dialog.setView(layout)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val buttonEnable = layout.findViewById<Button>(R.id.buttonEnable)
        buttonEnable?.setOnClickListener { onEnableClicked(callback, dialog) }

        val buttonCancel = layout.findViewById<Button>(R.id.buttonCancel)
        buttonCancel?.setOnClickListener { onCancelClicked(callback, dialog) }

        return dialog
    }

    /**
     * The three dismiss helpers share one order: close the dialog first, then notify the caller.
     */
    private fun onDismissAllowedGotIt(dialog: DialogInterface, dismissed: () -> Unit) {

        dialog.dismiss()
        dismissed()
    }

    private fun onDismissDeniedGotIt(dialog: DialogInterface, dismissed: () -> Unit) {

        dialog.dismiss()
        dismissed()
    }

    private fun onDismissNotEnrolledOk(dialog: DialogInterface, dismissed: () -> Unit) {

        dialog.dismiss()
        dismissed()
    }

    /**
     * Unlike the dismiss helpers, these report the choice before dismissing, so callback runs
     * while the dialog is still showing.
     */
    private fun onCancelClicked(callback: (Boolean) -> Unit, dialog: DialogInterface) {

        callback.invoke(false)
        dialog.dismiss()
    }

    private fun onEnableClicked(callback: (Boolean) -> Unit, dialog: DialogInterface) {

        callback.invoke(true)
        dialog.dismiss()
    }
}
