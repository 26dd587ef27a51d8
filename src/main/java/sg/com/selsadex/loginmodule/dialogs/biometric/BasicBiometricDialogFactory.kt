/*
 * Builds a ready-made AlertDialog for each biometric dialog type and forwards the user's answer to
 * an optional callback. Only the enable request reports false, from its negative button; every
 * other branch has one neutral button that reports true.
 */
package sg.com.selsadex.loginmodule.dialogs.biometric

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.dialogs.biometric.BiometricDialogFactory.Type

/**
 * Open, so an app can subclass it and override create to change some or all of the dialogs.
 */
open class BasicBiometricDialogFactory : BiometricDialogFactory {

    /**
     * Creates the dialog for the given type, passing button clicks
     * to the provided callback
     */
    override fun create(context: Context, type: Type, callback: ((allow: Boolean) -> Unit)?): Dialog {

        // The when is used as the returned value, so it must cover every Type; a new Type will not
        // compile until it has a branch here.
        return when (type) {
            // This is the only branch that can report false. Yes reports true and the negative
            // button reports false.
            Type.ENABLE_BIO_REQUEST -> {
                AlertDialog.Builder(context)
                    .setTitle("Do you want to allow biometric?")
                    .setPositiveButton("Yes") { _, _ -> callback?.invoke(true) }
                    .setNegativeButton("NEVER!!!") { _, _ -> callback?.invoke(false) }
                    .create()
            }
            // Confirms that biometrics were turned on. Its one button reports true and carries no
            // choice.
            Type.BIO_ALLOWED -> {
                AlertDialog.Builder(context)
                    .setTitle(R.string.biometric_enabled_title)
                    .setMessage(R.string.biometric_enabled_msg)
                    .setNeutralButton(R.string.biometric_ok) { _, _ -> callback?.invoke(true) }
                    .create()
            }
            Type.BIO_NOT_ALLOWED -> {
                AlertDialog.Builder(context)
                    .setTitle(R.string.biometric_disabled_title)
                    .setMessage(R.string.biometric_disabled_msg)
                    .setNeutralButton(R.string.biometric_ok) { _, _ -> callback?.invoke(true) }
                    .create()
            }
            // Tells the user that no fingerprint is enrolled. Pressing its button still reports
            // true, not false.
            Type.PROMPT_NO_FP_ENROLLED -> {
                AlertDialog.Builder(context)
                    .setTitle(R.string.biometric_no_registered_fp_title)
                    .setMessage(R.string.biometric_no_registered_fp_msg)
                    .setNeutralButton(R.string.biometric_no_registered_fp_ok) { _, _ -> callback?.invoke(true) }
                    .create()
            }
            // Its button label is resolved to a string first, where the other branches pass the
            // resource id. Both give the same text.
            Type.FACE_ID_DENIED -> {
                AlertDialog.Builder(context)
                    .setTitle(R.string.face_id_denied_header)
                    .setMessage(R.string.face_id_denied_description)
                    .setNeutralButton(context.getString(R.string.face_id_denied_ok)) { _, _ -> callback?.invoke(true) }
                    .create()
            }
        }
    }
}
