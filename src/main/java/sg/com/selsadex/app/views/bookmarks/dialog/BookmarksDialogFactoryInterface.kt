/*
 * Declares how a dialog is built for a bookmark exception type. Every text and listener defaults
 * to null, so callers pass only what their dialog uses, and a null result means no dialog was
 * built.
 */
package sg.com.selsadex.app.views.bookmarks.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import sg.com.selsadex.platformdata.bookmarks.BookmarkExceptionType

interface BookmarksDialogFactoryInterface {
    fun create(
        type: BookmarkExceptionType,
        context: Context,
        title: String? = null,
        description: String? = null,
        primaryButtonText: String? = null,
        primaryButtonListener: DialogInterface.OnClickListener? = null,
        secondaryButtonText: String? = null,
        secondaryButtonListener: DialogInterface.OnClickListener? = null
    ): Dialog?
}
