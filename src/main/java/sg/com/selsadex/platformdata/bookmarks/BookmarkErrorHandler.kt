/*
 * Contract for reacting to bookmark failures given a Context, and for releasing its resources.
 */
package sg.com.selsadex.platformdata.bookmarks

import android.content.Context

interface BookmarkErrorHandler {
    fun handle(context: Context, exception: Throwable)

    fun dispose()
}
