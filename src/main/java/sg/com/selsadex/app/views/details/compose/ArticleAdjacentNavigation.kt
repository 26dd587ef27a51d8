package sg.com.selsadex.app.views.details.compose

/**
 * Adjacent navigation data
 */
data class ArticleAdjacentNavigation(
    val previousTitle: String?,
    val nextTitle: String?,
    val onPreviousClick: () -> Unit,
    val onNextClick: () -> Unit
)
