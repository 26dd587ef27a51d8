/*
 * Supplies the Compose content for SearchActivity2. The themed path builds a second instance with
 * kind 0 inside AppTheme. That instance calls SearchScreen with the activity's view model,
 * fragment manager and callback objects.
 */
package sg.com.selsadex.app.views.search

import androidx.compose.runtime.Composable
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.app.views.bnavigation.article.ArticleListComposables
import sg.com.selsadex.app.views.search.compose.SearchScreen
import sg.com.selsadex.theme.AppTheme

// Content of SearchActivity2: kind 0 draws the search screen, any other kind wraps it in the app theme.
class SearchComposeLambda(
    val activity: SearchActivity2,
    val keyword: SearchKeyword,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> SearchContent()
            else -> ThemedContent()
        }
    }

    @Composable
    fun ThemedContent() {
        // Making a new instance with kind 0 sends the themed call back through invoke, so
        // SearchContent is drawn inside AppTheme.
        AppTheme { SearchComposeLambda(
            activity,
            keyword,
            0
        ).invoke() }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun SearchContent() {
        // onBackPress and onItemClicked are SearchActivityLambda objects cast to typed functions.
        // Kind 0 sends a String URL to in-app navigation, and kind 1 sends a Throwable to
        // handleSearchError.
        SearchScreen(
            viewModel = activity.searchViewModel,
            uiState = keyword,
            supportFragmentManager = activity.supportFragmentManager,
            onMenuItemClick = SearchActivityAction(
                activity,
                1
            ),
            onBackPress = SearchActivityLambda(
                activity,
                0
            ) as (String) -> Unit,
            onCancelClicked = SearchActivityAction(
                activity,
                2
            ),
            onItemClicked = SearchActivityLambda(
                activity,
                1
            ) as (Throwable) -> Unit,
            onVoiceToTextClick = ArticleListComposables(activity, 5)
        )
    }
}
