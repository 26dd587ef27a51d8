/*
 * Builds android.app.Dialog objects for each DialogFactory.Type. The loading type gets a bare
 * transparent dialog; the other types get an AlertDialog whose message is args[0] and whose
 * buttons are handled by listener objects that receive approveCallback. Dialogs are returned
 * unshown, so the caller must call show().
 */
package sg.com.selsadex.appbt.utils.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.base.error.CancelClickListener

class BasicDialogFactory : DialogFactory {
    /**
     * Every type except FULLSCREEN_LOADING reads args[0], so args needs at least one string for
     * those types; an empty array throws ArrayIndexOutOfBoundsException.
     */
    override fun create(
        context: Context,
        type: DialogFactory.Type,
        args: Array<String>,
        approveCallback: (() -> Unit)?,
        dismissCallback: (() -> Unit)?
    ): Dialog =
        when (type) {
            DialogFactory.Type.FULLSCREEN_LOADING -> {
                // A plain Dialog is used, so no title or buttons are drawn and only the
                // dialog_loading layout appears.
                Dialog(context).apply {
                    setContentView(R.layout.dialog_loading)
                    // Outside taps don't close it, but back press still can, because cancelable
                    // keeps its default.
                    setCanceledOnTouchOutside(false)
                    // Clearing the window background removes the default frame, so only the
                    // layout's own content is visible.
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }
            DialogFactory.Type.ERROR -> {
                AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.error))
                    .setMessage(args[0])
                    .setNeutralButton(
                        context.getString(R.string.ok),
                        ErrorClickListener(
                            approveCallback,
                            0
                        )
                    )
                    .create()
            }
            DialogFactory.Type.SUCCESS -> {
                AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.success))
                    .setMessage(args[0])
                    .setNeutralButton(
                        context.getString(R.string.ok),
                        SuccessClickListener(
                            approveCallback
                        )
                    ).create()
            }
            DialogFactory.Type.MIGRATION -> {
                // setCancelable(false) blocks back press and outside taps. The OK button, which
                // AlertDialog dismisses after calling its listener, is the only way to close this
                // dialog.
                AlertDialog.Builder(context)
                    .setMessage(args[0])
                    .setPositiveButton(
                        context.getString(R.string.ok),
                        MigrationClickListener(approveCallback, 0)
                    )
                    .setCancelable(false)
                    .create()
            }
            DialogFactory.Type.SIGNUP_INFO -> {
                // Back press or an outside tap still dismisses this dialog without calling either
                // button listener.
                AlertDialog.Builder(context)
                    .setMessage(args[0])
                    .setPositiveButton(
                        context.getString(R.string.dialog_button_signup),
                        SignupClickListener(
                            approveCallback,
                            0
                        )
                    )
                    .setNegativeButton(
                        context.getString(R.string.dialog_button_cancel),
                        CancelClickListener(1)
                    )
                    .create()
            }
        }
}
