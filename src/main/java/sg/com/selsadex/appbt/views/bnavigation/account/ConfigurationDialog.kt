/*
 * Builds a non-cancelable two-button alert whose title is args[0] and message is args[1]. The
 * positive button runs approveCallback, the negative runs dismissCallback, and each is skipped
 * when null; type is not read.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.dialog.DialogFactory

class ConfigurationDialog : DialogFactory {
    override fun create(
        context: Context,
        type: DialogFactory.Type,
        args: Array<String>,
        approveCallback: (() -> Unit)?,
        dismissCallback: (() -> Unit)?
    ): Dialog {
        // args needs at least two entries or indexing throws; with cancel disabled, the two
        // buttons are the only way to close the dialog.
        return AlertDialog.Builder(context)
            .setPositiveButton(
                R.string.finger_print_go_to_settings,
                { _, _ -> approveCallback?.invoke() },
            )
            .setNegativeButton(R.string.finger_print_cancel, { _, _ -> dismissCallback?.invoke() })
            .setTitle(args[0])
            .setMessage(args[1])
            .setCancelable(false)
            .create()
    }
}
