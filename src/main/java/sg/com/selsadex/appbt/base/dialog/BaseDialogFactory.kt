/*
 * Turns a dialog type into a BaseDialog. create dispatches on the type, and getErrorDialog builds
 * the plain error dialog that error handlers also call directly.
 */
package sg.com.selsadex.appbt.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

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
    ): Dialog = when (type) {
        // For ERROR the secondary text and listener are not passed on, so the secondary button
        // gets no text and a null listener.
        BaseDialogFactoryInterface.Type.ERROR -> getErrorDialog(
            context = context,
            title = title,
            description = description,
            primaryButtonText = primaryButtonText,
            primaryButtonListener = primaryButtonListener
        )
    }

    /**
     * Returns the dialog unshown, so callers must call show() themselves.
     */
    fun getErrorDialog(
        context: Context,
        title: String?,
        description: String?,
        primaryButtonText: String?,
        primaryButtonListener: DialogInterface.OnClickListener?
    ): Dialog = BaseDialog(
        context = context,
        title = title,
        description = description,
        primaryButtonText = primaryButtonText,
        primaryButtonListener = primaryButtonListener
    )
}
