/*
 * Wraps another BookmarkErrorHandler and passes every handle and dispose call straight to it;
 * because the class is open, subclasses can override either method to add behaviour around the
 * wrapped handler.
 */
package sg.com.selsadex.appbt.views.bookmarks.dialog

import android.content.Context

open class BookmarkErrorHandlerDecorator(
    private val bookmarkErrorHandler: BookmarkErrorHandler
) : BookmarkErrorHandler {

    override fun handle(context: Context, exception: Throwable) {
        bookmarkErrorHandler.handle(context, exception)
    }

    override fun dispose() {
        bookmarkErrorHandler.dispose()
    }
}
