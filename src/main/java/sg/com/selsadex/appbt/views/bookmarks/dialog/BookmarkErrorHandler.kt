package sg.com.selsadex.appbt.views.bookmarks.dialog

import android.content.Context

/**
 * Shows feedback for a bookmark failure. dispose() releases any dialog that handle() left open.
 */
interface BookmarkErrorHandler {

    /**
     * Handle the exception based on the type
     */
    fun handle(context: Context, exception: Throwable)

    /**
     * Dismisses the dialog currently shown, if any
     */
    fun dispose()
}
