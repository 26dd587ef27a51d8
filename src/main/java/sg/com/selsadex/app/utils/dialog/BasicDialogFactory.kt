/*
 * Builds platform dialogs for each DialogFactory.Type: AlertDialogs for message and retry prompts,
 * and a transparent full-screen Dialog for loading. Positive or neutral buttons call
 * approveCallback. Types that show args[0] expect at least one argument. The migration and retry
 * dialogs cannot be cancelled, so their button is the only way out.
 */
package sg.com.selsadex.app.utils.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.utils.dialog.DialogFactory

class BasicDialogFactory : DialogFactory {

    override fun create(
        context: Context,
        type: DialogFactory.Type,
        args: Array<String>,
        approveCallback: (() -> Unit)?,
        dismissCallback: (() -> Unit)?
    ): Dialog {
        // This when has no else branch, so a new Type value needs its own case here before the
        // code compiles.
        return when (type) {
            DialogFactory.Type.ERROR -> {
                // ERROR and SUCCESS differ only in their title; an empty args array throws
                // ArrayIndexOutOfBoundsException at args[0].
                AlertDialog.Builder(context)
                    .setNeutralButton(context.getString(R.string.ok)) { _, _ ->
                        approveCallback?.invoke()
                    }
                    .setTitle(context.getString(R.string.error))
                    .setMessage(args[0])
                    .create()
            }
            DialogFactory.Type.SUCCESS -> {
                AlertDialog.Builder(context)
                    .setNeutralButton(context.getString(R.string.ok)) { _, _ ->
                        approveCallback?.invoke()
                    }
                    .setTitle(context.getString(R.string.success))
                    .setMessage(args[0])
                    .create()
            }

            DialogFactory.Type.MIGRATION -> {
                // setCancelable(false) blocks the back key, so the user must press OK, which runs
                // approveCallback.
                AlertDialog.Builder(context)
                    .setPositiveButton(context.getString(R.string.ok)) { _, _ ->
                        approveCallback?.invoke()
                    }
                    .setMessage(args[0])
                    .setCancelable(false)
                    .create()
            }

            DialogFactory.Type.SIGNUP_INFO -> {
                // Cancel only dismisses the dialog; approveCallback runs only for the sign-up
                // button.
                AlertDialog.Builder(context)
                    .setPositiveButton(context.getString(R.string.dialog_button_signup)) { _, _ ->
                        approveCallback?.invoke()
                    }
                    .setNegativeButton(context.getString(R.string.dialog_button_cancel)) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .setMessage(args[0])
                    .create()
            }

            DialogFactory.Type.REMOTE_CONFIG_ERROR -> {
                // The title and message come from resources, so args is ignored here, as it is for
                // NETWORK_ERROR.
                AlertDialog.Builder(context)
                    .setPositiveButton(context.getString(R.string.remote_config_error_retry)) { _, _ ->
                        approveCallback?.invoke()
                    }
                    .setTitle(context.getString(R.string.remote_config_error_title))
                    .setMessage(context.getString(R.string.remote_config_error_message))
                    .setCancelable(false)
                    .create()
            }

            DialogFactory.Type.NETWORK_ERROR -> {
                AlertDialog.Builder(context)
                    .setPositiveButton(context.getString(R.string.network_error_retry)) { _, _ ->
                        approveCallback?.invoke()
                    }
                    .setTitle(context.getString(R.string.network_error_title))
                    .setMessage(context.getString(R.string.network_error_message))
                    .setCancelable(false)
                    .create()
            }

            DialogFactory.Type.FULLSCREEN_LOADING -> {
                // The loading dialog ignores args and both callbacks. It stays up on outside taps
                // but can still be cancelled with back, since setCancelable is not called.
                val dialog = Dialog(context)
                dialog.setContentView(R.layout.dialog_loading)
                dialog.setCanceledOnTouchOutside(false)
                // A transparent window background leaves only the dialog_loading layout visible;
                // window is null-checked because Dialog.getWindow can return null.
                dialog.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                dialog
            }
        }
    }


}
