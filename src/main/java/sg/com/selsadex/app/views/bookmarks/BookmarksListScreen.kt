package sg.com.selsadex.app.views.bookmarks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.koin.core.context.GlobalContext
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.widgets.SimpleTopBar
import sg.com.selsadex.bookmark.BookmarkUIState
import sg.com.selsadex.bookmark.BookmarksViewModel
import sg.com.selsadex.theme.AppTheme

/** The plain background of a screen in the current theme. */
@Composable
fun Modifier.plainBackground(): Modifier = background(AppTheme.colors.backgroundPrimary)

/** The bookmarks screen's bar: its title and a back button that leaves [fragment]. */
@Composable
fun UIBarContainer(fragment: BaseFragment) {
    SimpleTopBar(title = stringResource(R.string.bookmarks), showBack = true) {
        BackPressedListener(fragment).backPressed()
    }
}

/**
 * The bookmarked articles of [viewModel], one row each; a tap opens the article among the
 * bookmarked ones. With no bookmarks it says so.
 */
@Composable
fun BookmarksListScreen(viewModel: BookmarksViewModel) {
    val context = LocalContext.current
    when (val state = viewModel.uiState.collectAsState().value) {
        is BookmarkUIState.Empty -> Text(
            text = stringResource(R.string.empty_bookmarks_content),
            color = AppTheme.colors.zaobao.textBrandPrimary,
            modifier = Modifier.padding(AppTheme.dimens.padding_medium)
        )
        is BookmarkUIState.Success -> LazyColumn {
            items(state.data.flatMap { it.listItems }.mapNotNull { it.articleData }) { article ->
                Text(
                    text = article.title,
                    color = AppTheme.colors.zaobao.textBrandPrimary,
                    modifier = Modifier.fillMaxWidth()
                        .clickable { GlobalContext.get().get<ActivityLauncher>().launchArticleDetail(context, article.id, viewModel.getArticles()) }
                        .padding(AppTheme.dimens.padding_medium)
                )
                HorizontalDivider()
            }
        }
        else -> {}
    }
}
