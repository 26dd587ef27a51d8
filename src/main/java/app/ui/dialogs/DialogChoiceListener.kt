/*
 * Handles a dialog button or list choice by kind. Most kinds dismiss the dialog and pass a fixed
 * Boolean or a token-expired user action to the callback. The fallback does not dismiss; it maps
 * the chosen index to a crop image source, with index 0 giving CAMERA and any other index GALLERY,
 * and it requires a non-null callback.
 */
package app.ui.dialogs

import android.content.DialogInterface
import com.canhub.cropper.CropImageActivity
import sg.com.selsadex.loginmodule.dialogs.biometric.WebLoginBiometricDialogFactory

class DialogChoiceListener(
    val kind: Int,
    val callback: ((Any) -> Unit)?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // Kinds 0 to 5 require a non-null dialog but allow a null callback, and only kind
                // 1 passes false.
                dialog!!.dismiss()
                callback?.invoke(true)
            }
            1 -> {
                dialog!!.dismiss()
                callback?.invoke(false)
            }
            2 -> {
                dialog!!.dismiss()
                callback?.invoke(true)
            }
            3 -> {
                dialog!!.dismiss()
                callback?.invoke(true)
            }
            4 -> {
                dialog!!.dismiss()
                callback?.invoke(true)
            }
            5 -> {
                dialog!!.dismiss()
                callback?.invoke(true)
            }
            6 -> {
                // Kinds 6 and 7 reverse those null rules: the dialog may be null but the callback
                // must not be.
                dialog?.dismiss()
                callback!!(true)
            }
            7 -> {
                dialog?.dismiss()
                callback!!(false)
            }
            8 -> {
                dialog?.dismiss()
                // Kinds 8 and 9 pass a token-expired user action rather than a Boolean and accept
                // a null dialog and callback.
                callback?.invoke(WebLoginBiometricDialogFactory.TokenExpiredClickEvents.LOGIN.userAction)
            }
            9 -> {
                dialog?.dismiss()
                callback?.invoke(WebLoginBiometricDialogFactory.TokenExpiredClickEvents.FORGOT_PASSWORD.userAction)
            }
            else -> callback!!(
                if (which == 0) CropImageActivity.Source.CAMERA else CropImageActivity.Source.GALLERY
            )
        }
    }
}
