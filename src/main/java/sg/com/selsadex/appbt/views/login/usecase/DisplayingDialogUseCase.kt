package sg.com.selsadex.appbt.views.login.usecase

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows a screen's loading and error dialogs, one per alias; showing an alias again replaces its
 * dialog.
 */
class DisplayingDialogUseCase {

    private val dialogs = mutableMapOf<String, Dialog>()

    @Suppress("DEPRECATION")
    fun showLoading(context: Context, fragmentAlias: String) {
        show(fragmentAlias, ProgressDialog(context).apply {
            isIndeterminate = true
            setCancelable(false)
        })
    }

    fun showError(context: Context, fragmentAlias: String, message: String) {
        show(
            fragmentAlias,
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
        )
    }

    /** Dismisses the alias's dialog, or every dialog when no alias is given. */
    fun dismiss(fragmentAlias: String? = null) {
        if (fragmentAlias == null) {
            dialogs.values.forEach { it.dismiss() }
            dialogs.clear()
        } else {
            dialogs.remove(fragmentAlias)?.dismiss()
        }
    }

    /** Forgets every dialog, for a screen that is going away. */
    fun cleanup() = dismiss()

    private fun show(fragmentAlias: String, dialog: Dialog) {
        dialogs.remove(fragmentAlias)?.dismiss()
        dialogs[fragmentAlias] = dialog
        dialog.show()
    }
}
