package dialogbuttons

import android.content.DialogInterface
import android.view.View
import sg.com.selsadex.app.inapppurchase.billing.dialog.IAPErrorDialog

/**
 * The two buttons of [IAPErrorDialog]: [button] 0 tells the primary listener (BUTTON_POSITIVE), 1 the secondary one
 * (BUTTON_NEGATIVE); the dialog closes after either, whether or not a listener was given.
 */
class DialogButtonClickListener(private val dialog: IAPErrorDialog, private val button: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (button == 0) {
            dialog.primaryButtonListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        } else {
            dialog.secondaryButtonListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
        dialog.dismiss()
    }
}
