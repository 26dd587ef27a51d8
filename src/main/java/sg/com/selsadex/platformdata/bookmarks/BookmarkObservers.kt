/*
 * SingleObserver that can also be disposed and asked whether it is running.
 */
package sg.com.selsadex.platformdata.bookmarks

import io.reactivex.SingleObserver

interface BookmarkObservers<T> : SingleObserver<T> {

    fun dispose()

    fun isRunning(): Boolean

}
