/*
 * Captures every argument KeywordListing needs so that a later composable call can draw it again
 * with no parameters. The fields are set once, so each call shows the state and flags from
 * construction time.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.compose.runtime.Composable
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.appbt.views.bnavigation.my.MyKeywordDataState
import sg.com.selsadex.appbt.views.feed.FeedAdsData

/**
 * Invokes KeywordListing again with the captured arguments when it is recomposed.
 */
class KeywordListingRecomposer constructor(
    private val state: MyKeywordDataState,
    private val feedAdsData: FeedAdsData,
    private val articleFeedClickListeners: ArticleFeedClickListeners,
    private val isScrollToTop: Boolean,
    private val onScrollToTop: () -> Unit,
    private val enableCloseButton: Boolean,
    private val onClickBack: () -> Unit,
    private val onClickSetting: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Some names differ between the two sides: isScrollToTop becomes refresh, onScrollToTop
        // becomes onRefresh, and onClickSetting becomes onClickSearch.
        KeywordListing(
            state = state,
            data = feedAdsData,
            listeners = articleFeedClickListeners,
            refresh = isScrollToTop,
            onRefresh = onScrollToTop,
            enableCloseButton = enableCloseButton,
            onClickBack = onClickBack,
            onClickSearch = onClickSetting
        )
    }
}
