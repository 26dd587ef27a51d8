package sg.com.selsadex.usecase.bookmark

/**
 * Gate for bookmark changes. Deletion takes a callback so an implementation can defer or skip it.
 */
interface CanBookmarkUseCase {

    /**
     * Returns true if a user can add a bookmark. If it returns false, never execute a bookmark
     * addition.
     */
    fun canAddBookmark(): Boolean

    /**
     * If you leave this method, it calls the given block. If this method does
     * not call the block by default, you are not allowed to execute a bookmark
     * deletion
     */
    fun canExecuteBookmarkDeletion(onExecute: () -> Unit)
}
