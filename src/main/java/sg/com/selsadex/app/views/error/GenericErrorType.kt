package sg.com.selsadex.app.views.error

/**
 * The error pages' kinds; a page compares its message with [errorMessage] to pick its text.
 */
enum class GenericErrorType(val errorMessage: String) {
    UNKNOWN_ERROR("unknown_error"),
    NO_NETWORK_ERROR("no_network_error"),
    VIDEO_REMOVED_ERROR("video_removed_error"),
}
