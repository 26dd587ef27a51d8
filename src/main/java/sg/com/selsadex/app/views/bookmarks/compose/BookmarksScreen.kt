/*
 * Reads the view model's UI state as Compose state, keeps selection mode, edit mode and the
 * selected article ids in remembered state, and passes all of it to the screen content inside the
 * app theme. A separate mapper flattens feed data into list items.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.app.views.bookmarks.OnViewListener
import sg.com.selsadex.app.views.compose.ComposeCardType
import sg.com.selsadex.app.views.compose.ComposeItemType
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.bookmark.BookmarksViewModel
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.theme.AppTheme

@Composable
fun BookmarksScreen(
    onViewListener: OnViewListener,
    clickListener: ArticleFeedClickListeners,
    modifier: Modifier = Modifier,
    model: BookmarksViewModel = viewModel()
) {
    val context = LocalContext.current

    // Collecting the state flow makes this composable recompose whenever the view model emits a
    // new UI state.
    val uiState = model.uiState.collectAsState().value

    val isSelectionModeEnabled = remember { mutableStateOf(false) }
    // An observable list, so adding or removing ids triggers recomposition; the selection lives
    // here rather than in the view model.
    val selectedArticles = remember { mutableStateListOf<String>() }
    val isEditMode = remember { mutableStateOf(false) }

    AppTheme {
        // The trailing () invokes whatever BookmarksScreenContent returns, so that result is
        // composed directly under AppTheme.
        BookmarksScreenContent(
            modifier,
            isEditMode,
            onViewListener,
            uiState,
            selectedArticles,
            clickListener,
            isSelectionModeEnabled,
            model,
            context
        )()
    }
}

/**
 * Output keeps feed order with one entry per card item: two feeds holding 2 and 1 items give 3
 * entries once flatten joins the per-feed lists.
 */
fun getBookmarkedArticles(data: List<FeedData>): List<ArticleListItem> =
    data.map { feedData ->
        feedData.listItems.map { item: CardItem ->
            item.articleData?.let { a ->
                val imageUrl =
                    if (a.images.isEmpty()) "" else a.images.first().thumbnail
                // Only the first image's thumbnail is used, or an empty URL when there are no
                // images; cards without article data become UNKNOWN placeholders rather than being
                // dropped.
                ArticleListItem(
                    id = a.id,
                    title = a.title,
                    sectionName = a.section.name,
                    publishedTime = a.publishedTime,
                    imageUrl = imageUrl,
                    itemType = ComposeItemType.fromValue(item.itemType),
                    cardType = ComposeCardType.BOOKMARK,
                    externalUrl = a.externalUrl,
                )
            } ?: ArticleListItem(cardType = ComposeCardType.UNKNOWN, itemType = ComposeItemType.DEFAULT)
        }
    }.flatten()
