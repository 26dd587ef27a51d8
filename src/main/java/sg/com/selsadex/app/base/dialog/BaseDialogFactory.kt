/*
 * Maps a dialog type to a configured BaseDialog: create dispatches on the type, and getErrorDialog
 * builds the error variant, which callers can also call directly. Returned dialogs are not shown
 * yet, so the caller must call show().
 */
package sg.com.selsadex.app.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import sg.com.selsadex.appbt.base.dialog.BaseDialogFactoryInterface

abstract class BaseDialogFactory : BaseDialogFactoryInterface {
    override fun create(
        type: BaseDialogFactoryInterface.Type,
        context: Context,
        title: String?,
        description: String?,
        primaryButtonText: String?,
        primaryButtonListener: DialogInterface.OnClickListener?,
        secondaryButtonText: String?,
        secondaryButtonListener: DialogInterface.OnClickListener?
    ): Dialog {
        // With no else branch, this when must cover every Type value; for ERROR the secondary
        // button arguments are dropped.
        return when (type) {
            BaseDialogFactoryInterface.Type.ERROR -> getErrorDialog(
                context,
                title,
                description,
                primaryButtonText,
                primaryButtonListener
            )
        }
    }

    /**
     * Secondary text stays null, so only the primary button can become visible.
     */
    fun getErrorDialog(
        context: Context,
        title: String?,
        description: String?,
        primaryButtonText: String?,
        primaryButtonListener: DialogInterface.OnClickListener?
    ): Dialog = BaseDialog(
        context,
        title,
        description,
        primaryButtonText = primaryButtonText,
        primaryButtonListener = primaryButtonListener
    )
}
