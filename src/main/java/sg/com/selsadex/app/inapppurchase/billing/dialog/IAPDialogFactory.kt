/*
 * Builds the dialog a caller asks for by type, passing the title, description, button texts and
 * click listeners through unchanged. The dialog is returned without being shown, so the caller
 * still has to call show().
 */
package sg.com.selsadex.app.inapppurchase.billing.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import sg.com.selsadex.appbt.base.dialog.BaseDialogFactory
import sg.com.selsadex.appbt.base.dialog.BaseDialogFactoryInterface

class IAPDialogFactory: BaseDialogFactory() {
    override fun create(
        type: BaseDialogFactoryInterface.Type,
        context: Context,
        title: String?,
        description: String?,
        primaryButtonText: String?,
        primaryButtonListener: DialogInterface.OnClickListener?,
        secondaryButtonText: String?,
        secondaryButtonListener: DialogInterface.OnClickListener?,
    ): Dialog {
        // The when has no else branch, so as an expression it compiles only because ERROR is the
        // sole case of Type. Adding a case to Type needs its own branch here.
        return when (type) {
            BaseDialogFactoryInterface.Type.ERROR ->
                IAPErrorDialog(
                    context,
                    title,
                    description,
                    primaryButtonText,
                    primaryButtonListener,
                    secondaryButtonText,
                    secondaryButtonListener
                )
        }
    }
}
