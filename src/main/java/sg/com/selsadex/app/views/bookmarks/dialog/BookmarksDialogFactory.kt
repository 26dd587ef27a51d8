/*
 * Builds bookmark error dialogs: create maps an exception type to a dialog and returns null for
 * every type except LIMIT_ERROR, which becomes a BaseDialog carrying the given texts and two
 * button listeners. Arguments pass through unchanged, so null texts or listeners reach BaseDialog
 * as given.
 */
package sg.com.selsadex.app.views.bookmarks.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import sg.com.selsadex.app.base.dialog.BaseDialog
import sg.com.selsadex.platformdata.bookmarks.BookmarkExceptionType

class BookmarksDialogFactory : BookmarksDialogFactoryInterface {
    override fun create(
        type: BookmarkExceptionType,
        context: Context,
        title: String?,
        description: String?,
        primaryButtonText: String?,
        primaryButtonListener: DialogInterface.OnClickListener?,
        secondaryButtonText: String?,
        secondaryButtonListener: DialogInterface.OnClickListener?
    ): Dialog? {
        // A type without its own branch yields null, and callers must cope with that through safe
        // calls.
        return when (type) {
            BookmarkExceptionType.LIMIT_ERROR -> {
                getLimitErrorHandlerDialog(
                    context, title, description, primaryButtonText, primaryButtonListener,
                    secondaryButtonText, secondaryButtonListener
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Public, so callers can build the limit dialog directly without going through the type
     * dispatch.
     */
    fun getLimitErrorHandlerDialog(
        context: Context,
        title: String?,
        description: String?,
        primaryButtonText: String?,
        primaryButtonListener: DialogInterface.OnClickListener?,
        secondaryButtonText: String?,
        secondaryButtonListener: DialogInterface.OnClickListener?
    ): Dialog {
        return BaseDialog(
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
