package sg.com.selsadex.app.views.compose

/** The steps of a pull to refresh. */
enum class RefreshState {
    IDLE,
    PULLING,
    RELEASE_TO_REFRESH,
    REFRESHING,
    REFRESH_COMPLETED
}
