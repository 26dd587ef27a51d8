/*
 * Renders the bookmarks page by collecting the view model's UI state and, inside the app theme,
 * stacking a titled top bar above content picked from that state. BookmarksScreen handles state
 * collection and back navigation, while ChooseView maps each state variant to its composable.
 */
package sg.com.selsadex.appbt.views.bookmarks.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.appbt.views.bookmarks.BookmarksViewModel
import sg.com.selsadex.appbt.views.bookmarks.OnViewListener
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkUIState
import sg.com.selsadex.appbt.widgets.SimpleTopBar

/**
 * The default viewModel() argument takes the view model from the nearest ViewModelStoreOwner, so
 * callers normally pass only the two listeners.
 */
@Composable
fun BookmarksScreen(
    onViewListener: OnViewListener,
    clickListener: ArticleFeedClickListeners,
    model: BookmarksViewModel = viewModel(),
) {

    // Collecting the StateFlow recomposes the screen each time the view model emits a new state.
    val uiState by model.uiState.collectAsState()

    AppTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            Column(
                verticalArrangement = Arrangement.Top
            ) {

                SimpleTopBar(stringResource(R.string.bookmark)) {
                    // The back action goes to the host's listener instead of being handled here.
                    onViewListener.backPressed()
                }

                // if user don't have any Bookmarks will show empty view
                ChooseView(uiState, clickListener)
            }
        }
    }
}

@Composable
fun ChooseView(state: BookmarkUIState, clickListener: ArticleFeedClickListeners) {
    // Any state other than Empty or Success draws nothing below the top bar.
    return when (state) {
        is BookmarkUIState.Empty -> EmptyBookmarkView(
            drawableId = R.drawable.img_bookmarks,
            stringId = R.string.empty_bookmarks_content,
        )

        is BookmarkUIState.Success -> BookmarksListing( state.data, clickListener)
        else -> {}
    }
}
