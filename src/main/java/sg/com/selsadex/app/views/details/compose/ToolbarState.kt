package sg.com.selsadex.app.views.details.compose

/**
 * Toolbar configuration state
 */
data class ToolbarState(
    val title: String = "",
    val sectionName: String = "",
    val showGiftArticleIcon: Boolean = false,
    val showSubscribeCTA: Boolean = false,
    val hideContentActions: Boolean = false,
)
