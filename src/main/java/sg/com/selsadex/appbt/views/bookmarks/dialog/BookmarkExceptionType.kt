package sg.com.selsadex.appbt.views.bookmarks.dialog

/**
 * Selects the feedback BookmarkErrorHandlerDialogImpl gives for a BookmarkException.
 */
enum class BookmarkExceptionType {

    /**
     * Reached the max bookmark limit.
     */
    LIMIT_ERROR,

    /**
     * We need to sign-in to perform this action
     */
    LOGIN_REQUIRED,

    /**
     * Any other type of error
     */
    OTHER
}
