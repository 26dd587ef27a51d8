/*
 * Allows every bookmark action: adding always returns true and deletion runs the callback
 * immediately.
 */
package sg.com.selsadex.appbt.views.bookmarks.usecases

class CanBookmarkUseCaseImpl : CanBookmarkUseCase {

    override fun canAddBookmark(): Boolean {
        return true
    }

    override fun canExecuteBookmarkDeletion(onExecute: () -> Unit) {
        onExecute.invoke()
    }
}
