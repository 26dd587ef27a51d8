package sg.com.selsadex.usecase.bookmark

/**
 * User is always allowed to bookmark
 */
class CanBookmarkUseCaseImpl : CanBookmarkUseCase {
    /**
     * Never blocks. Deletion runs onExecute at once, on the calling thread.
     */
    override fun canAddBookmark(): Boolean = true

    override fun canExecuteBookmarkDeletion(onExecute: () -> Unit) {
        onExecute()
    }
}
