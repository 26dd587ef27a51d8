/*
 * Forwards dispose and handle unchanged to the wrapped BookmarkErrorHandler; being open, it lets
 * subclasses override either call and still delegate the other.
 */
package sg.com.selsadex.app.views.bookmarks.dialog

import android.content.Context
import sg.com.selsadex.platformdata.bookmarks.BookmarkErrorHandler

open class BookmarkErrorHandlerDecorator(private val bookmarkErrorHandler: BookmarkErrorHandler) : BookmarkErrorHandler {
    override fun dispose() {
        bookmarkErrorHandler.dispose()
    }

    override fun handle(context: Context, exception: Throwable) {
        bookmarkErrorHandler.handle(context, exception)
    }
}
