/*
 * Builds dialogs for bookmark error cases. create chooses a builder from the exception type, and
 * getLimitErrorHandlerDialog passes every text and listener to a BaseDialog in the same order it
 * received them.
 */
package sg.com.selsadex.appbt.views.bookmarks.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

import sg.com.selsadex.appbt.base.dialog.BaseDialog

class BookmarksDialogFactory: BookmarksDialogFactoryInterface {
    override fun create(
        type: BookmarkExceptionType,
        context: Context,
        title: String?,
        description: String?,
        primaryButtonText: String?,
        primaryButtonListener: DialogInterface.OnClickListener?,
        secondaryButtonText: String?,
        secondaryButtonListener: DialogInterface.OnClickListener?,
    ): Dialog? {
        // Only LIMIT_ERROR produces a dialog; every other type returns null, so callers must
        // handle a missing dialog.
        return when (type) {
            BookmarkExceptionType.LIMIT_ERROR -> getLimitErrorHandlerDialog(
                context,
                title,
                description,
                primaryButtonText,
                primaryButtonListener,
                secondaryButtonText,
                secondaryButtonListener,
            )
            else -> null
        }
    }

    /**
     * Public, so callers can build the limit dialog directly without going through create, and any
     * of the arguments may be null.
     */
    fun getLimitErrorHandlerDialog(
        context: Context,
        title: String?,
        description: String?,
        primaryButtonText: String?,
        primaryButtonListener: DialogInterface.OnClickListener?,
        secondaryButtonText: String?,
        secondaryButtonListener: DialogInterface.OnClickListener?,
    ): Dialog {
        return BaseDialog(
            context,
            title,
            description,
            primaryButtonText,
            primaryButtonListener,
            secondaryButtonText,
            secondaryButtonListener,
        )
    }
}
