/*
 * Routes a dialog cancel by kind to one of three things: a callback given false, a callback given
 * the token-expired CANCEL user action, or a WebDialog's cancel.
 */
package app.ui.dialogs

import android.content.DialogInterface
import com.facebook.internal.WebDialog
import sg.com.selsadex.loginmodule.dialogs.biometric.WebLoginBiometricDialogFactory

class DialogCancelListener(
    val target: Any?,
    val kind: Int,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        when (kind) {
            0 -> (target as Function1<Any, Unit>).invoke(
                false
            )
            1 -> {
                // Dismissing comes first, so a null dialog throws before the optional callback
                // runs.
                dialog!!.dismiss()
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Any, Unit>?)
                    ?.invoke(WebLoginBiometricDialogFactory.TokenExpiredClickEvents.CANCEL.userAction)
            }
            else -> (target as WebDialog).cancel()
        }
    }
}
