/*
 * Shows the article feed. While a refresh runs with nothing loaded it shows a loading placeholder;
 * otherwise it hands ArticleListScreenContent, built from the state and callbacks, to
 * SmartRefreshCompose for pull-to-refresh and error display. getIndexExcludeAds turns a position
 * in the mixed article-and-ad list into an article-only index and is shared with the grid item
 * content.
 */
package sg.com.selsadex.app.views.bnavigation.article

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlin.text.backgroundPrimaryColor
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.ArticleListLoadingPlaceholder
import sg.com.selsadex.app.views.compose.ComposeCardType
import sg.com.selsadex.app.views.compose.SmartRefreshCompose
import sg.com.selsadex.app.views.compose.data.AdsData
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.platform.android.commonutil.screen.LandscapePreviews
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun ArticleListScreen(
    uiState: ArticleListUiState,
    onRefresh: () -> Unit,
    onItemClick: (ArticleListItem) -> Unit,
    onClickTechnicalSupport: () -> Unit,
    modifier: Modifier = Modifier,
    advertisementContent: @Composable (AdsData) -> Unit
) {
    // The placeholder appears only on a first load; refreshing over an existing list keeps the
    // list visible with the refresh indicator instead.
    if (uiState.isRefreshing && uiState.articleListItems.isEmpty()) {
        ArticleListLoadingPlaceholder()
    } else {
        val listState = rememberLazyListState()
        // LaunchedEffect restarts whenever the item list changes by equality, so each new list
        // scrolls back to the first item, while an unchanged list keeps its scroll position across
        // recompositions.
        LaunchedEffect(key1= uiState.articleListItems) {
            listState.scrollToItem(index = 0)
        }
        SmartRefreshCompose(
            isRefreshing = uiState.isRefreshing,
            lazyListContent = ArticleListScreenContent(
                uiState = uiState,
                onClickTechnicalSupport = onClickTechnicalSupport,
                onRefresh = onRefresh,
                onItemClick = onItemClick,
                advertisementContent = advertisementContent
            ),
            onRefresh = onRefresh,
            modifier = modifier.background(color = backgroundPrimaryColor(AppTheme)),
            lazyListState = listState,
            errorMessage = uiState.error,
            lottie = R.raw.pull_to_refresh_lottie
        )
    }
}

/**
 * NOTE: This function is to properly show the ad by index when display article while excluding the ad
 * @param index the position of the data
 * @param articleListItems list of data
 */
fun getIndexExcludeAds(
    index: Int,
    articleListItems: List<ArticleListItem>
): Int {
    // Counts ads strictly before index and subtracts them, e.g. for [article, ad, article, ad,
    // article] and index 4 the ads at 1 and 3 give 4 - 2 = 2. A zero or negative index skips the
    // loop and comes back unchanged; index must not exceed the list size.
    var result = index
    for (i in 0 until index) {
        if (articleListItems[i].cardType == ComposeCardType.ADVERTISEMENT) {
            // Each ad before the position lowers the index by one
            result--
        }
    }

    return result
}

@LandscapePreviews
@PhonePreviews
@Composable
fun PreviewArticleListScreen() {
    val articleList: List<ArticleListItem> = listOf(
        ArticleListItem.default().copy(
            title = "Title 1",
            label = "Label 1",
            publishedTime = 1720767066,
            imageUrl = "https://example.com/image.png",
        ),
        ArticleListItem.default().copy(
            title = "Title 2",
            label = "Label 2",
            publishedTime = 1720767066,
        ),
        ArticleListItem.default().copy(
            title = "Title 3",
            label = "Label 3",
            publishedTime = 1720767066,
            imageUrl = "https://example.com/image.png",
        )
    )
    // isRefreshing is false so the list branch renders instead of the placeholder; every callback
    // and the ad slot do nothing.
    AppTheme {
        ArticleListScreen(
            modifier = Modifier,
            uiState = ArticleListUiState(
                articleListItems = articleList,
                isRefreshing = false,
                error = null,
            ),
            onRefresh = {},
            onItemClick = {},
            onClickTechnicalSupport = {},
            advertisementContent = {}
        )
    }
}
