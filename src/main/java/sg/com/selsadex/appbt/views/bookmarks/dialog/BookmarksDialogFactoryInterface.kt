/*
 * Declares how a bookmark exception type is turned into a dialog. Every text and button listener
 * defaults to null, so callers pass only the parts they need.
 */
package sg.com.selsadex.appbt.views.bookmarks.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

interface BookmarksDialogFactoryInterface {
    /**
     * Create different kind of [Dialog] based on [type].
     */
    fun create(
        type: BookmarkExceptionType,
        context: Context,
        title: String? = null,
        description: String? = null,
        primaryButtonText: String? = null,
        primaryButtonListener: DialogInterface.OnClickListener? = null,
        secondaryButtonText: String? = null,
        secondaryButtonListener: DialogInterface.OnClickListener? = null,
    ): Dialog?
}
