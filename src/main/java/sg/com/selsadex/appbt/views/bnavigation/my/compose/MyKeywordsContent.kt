/*
 * Chooses what the keywords screen shows from the view model's current UI state. The intro and
 * listing states draw composables whose callbacks are small adapter objects around the click
 * listener or the view model. The error and setup states instead run a one-off side effect.
 * Loading and the author states draw nothing.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import sg.com.selsadex.appbt.domains.usecases.ErrorBeautifier
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.appbt.views.bnavigation.my.MyKeywordsUIState
import sg.com.selsadex.appbt.views.bnavigation.my.MyKeywordsViewModel
import sg.com.selsadex.appbt.views.bnavigation.my.listeners.MyKeywordsClickListener
import sg.com.selsadex.appbt.views.feed.FeedAdsData

private class MyKeywordsContent(
    private val viewModel: MyKeywordsViewModel,
    private val context: Context,
    private val enableCloseButton: Boolean,
    private val listener: MyKeywordsClickListener,
    private val feedAdsData: FeedAdsData,
    private val articleFeedClickListeners: ArticleFeedClickListeners,
    private val errorBeautifier: ErrorBeautifier
) {
    @Composable
    operator fun invoke() {
        // The branch is chosen from the value read during this composition, and each branch uses
        // currentState smart-cast to its subtype.
        when (val currentState = viewModel.uiState.value) {
            is MyKeywordsUIState.ShowIntro -> {
                Intro(
                    enableCloseButton,
                    viewModel.myKeywordTutorialConfig,
                    IntroBackAction(listener),
                    TutorialLinkAction(listener),
                    IntroStartedAction(listener)
                )
            }
            is MyKeywordsUIState.Loading -> {}
            is MyKeywordsUIState.ShowSetupAuthors -> {}
            is MyKeywordsUIState.Error -> {
                // Keyed on the state object, so the toast shows once per Error value and not on
                // every recomposition. A new Error instance shows it again.
                LaunchedEffect(currentState) {
                    val errorMessage = currentState.ex.message
                    val beautifiedMessage = errorMessage?.let {
                        // When the exception has no message, the beautifier is skipped and
                        // beautifiedMessage stays null, and that null goes to the toast.
                        errorBeautifier.execute(context, it)
                    }
                    Toast.makeText(context, beautifiedMessage, Toast.LENGTH_SHORT).show()
                }
            }
            is MyKeywordsUIState.ShowSetup -> {
                // Keyed on the state, so setup is opened once per ShowSetup value rather than on
                // each recomposition.
                LaunchedEffect(currentState) {
                    listener.keywordSetupClick()
                }
            }
            MyKeywordsUIState.ShowSetupAuthors, MyKeywordsUIState.EditTopicsAuthors -> {

            }
            is MyKeywordsUIState.ShowListing -> {
                // collectAsState subscribes to dataState and scrollToTop, so a new value from
                // either recomposes the listing. After a scroll to top, onRefresh resets the flag
                // to false. The search action opens keyword setup.
                KeywordListing(
                    state = viewModel.dataState.collectAsState().value,
                    data = feedAdsData,
                    listeners = articleFeedClickListeners,
                    refresh = viewModel.scrollToTop.collectAsState().value,
                    onRefresh = ScrollToTopResetAction(viewModel),
                    enableCloseButton = enableCloseButton,
                    onClickBack = BackAction(listener),
                    onClickSearch = KeywordSetupAction(listener)
                )
            }
        }
    }
}
