/*
 * Composes the keywords screen. MyKeywordsScreen wraps the content in the app theme and a
 * full-size surface, then hands the view model, listeners, ads data and error beautifier to
 * MyKeywordsScreenContent. Intro shows a tutorial body under an optional close bar, and
 * KeywordListing shows the keyword feed. KeywordListing keeps the last rendered list in local
 * state, so an error leaves the previous items on screen. It also creates one lazy list state and
 * passes it to both the refresh effect and the body.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import sg.com.selsadex.appbt.domains.usecases.ErrorBeautifier
import sg.com.selsadex.appbt.model.MyKeywordTutorialConfig
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.appbt.views.bnavigation.my.MyKeywordDataState
import sg.com.selsadex.appbt.views.bnavigation.my.MyKeywordsViewModel
import sg.com.selsadex.appbt.views.bnavigation.my.listeners.MyKeywordsClickListener
import sg.com.selsadex.appbt.views.feed.FeedAdsData
import sg.com.selsadex.appbt.widgets.CustomAppBarContent
import sg.com.selsadex.appbt.widgets.CustomAppBar

@Composable
fun MyKeywordsScreen(
    viewModel: MyKeywordsViewModel,
    feedAdsData: FeedAdsData,
    articleFeedClickListeners: ArticleFeedClickListeners,
    listener: MyKeywordsClickListener,
    enableCloseButton: Boolean,
    errorBeautifier: ErrorBeautifier
) {

    // Read here, inside composition, and passed down explicitly to the content.
    val context = LocalContext.current

    AppTheme {

        Surface(modifier = Modifier.fillMaxSize()) {
            MyKeywordsScreenContent(
                vm = viewModel,
                enableCloseButton = enableCloseButton,
                listener = listener,
                listeners = articleFeedClickListeners,
                feedAdsData = feedAdsData,
                context = context,
                errorMessageBeautifier = errorBeautifier
            )
        }
    }
}


@Composable
internal fun Intro(
    enableCloseButton: Boolean,
    config: MyKeywordTutorialConfig,
    onClickBack: () -> Unit = {},
    onClickLink: (text: String, link: String) -> Unit = { _, _ -> },
    onClickTutorial: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            if (enableCloseButton) {
                // Composed only when the close button is enabled; otherwise the scaffold has no
                // top bar at all.
                CustomAppBar(
                    centerContent = CustomAppBarContent.EmptyContent,
                    onClickBack = { onClickBack() }
                )
            }
        }
    ) {
        // The link and tutorial callbacks pass straight through, and their defaults do nothing.
        IntroBody(config, onClickLink, onClickTutorial)
    }
}

@Composable
private fun IntroPreview() {
    AppTheme {
        IntroPreviewContent()
    }
}

@Composable
internal fun KeywordListing(
    state: MyKeywordDataState,
    data: FeedAdsData,
    listeners: ArticleFeedClickListeners,
    refresh: Boolean,
    onRefresh: () -> Unit,
    enableCloseButton: Boolean,
    onClickBack: () -> Unit,
    onClickSearch: () -> Unit
) {
    val context = LocalContext.current
    // Survives recomposition and starts empty, so the body shows no items until the first
    // RenderData arrives.
    var stateData by remember {
        mutableStateOf(listOf<KeywordsFeedDisplayInfo>())
    }

    // Remembered here so that the scroll position outlives recomposition and the effect and the
    // body act on the same list.
    val listState = rememberLazyListState()

    // Relaunches only when refresh changes value, and cancels the previous run when it does.
    LaunchedEffect(refresh) {
        keywordListingEffect(refresh, listState, onRefresh)
    }


    // Only RenderData replaces the list; Error shows a toast over the old list, once per error
    // state.
    when (state) {
        is MyKeywordDataState.RenderData -> {
            // Written during composition; under the default structural equality policy, an equal
            // list triggers no further recomposition.
            stateData = state.data
        }

        is MyKeywordDataState.Error -> LaunchedEffect(state) {
            Toast.makeText(context, state.ex.message, Toast.LENGTH_SHORT).show()
        }
        else -> Unit
    }


    Scaffold(
        topBar = {
            KeywordListingTopBar(enableCloseButton, onClickSearch, onClickBack)
        }
    ) {
        // Gets stateData rather than state, so it keeps rendering the last good list while an
        // error or any other state is current.
        KeywordListingBody(listState, stateData, data, listeners)
    }
}
