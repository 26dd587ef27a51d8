/*
 * Holds what a keyword feed list needs and draws it as a lazy column when called as a composable
 * with padding values. The list state, the shared feed list and the ad and click data are fixed at
 * construction. Each call reuses those same objects, so the scroll position and list contents come
 * from their owners.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.appbt.views.feed.FeedAdsData
import sg.com.selsadex.platformdata.models.feed.FeedData

/**
 * Body of the keyword listing screen: a lazy column of feed items, padded at the top.
 */
class KeywordListingContent(
    private val listState: LazyListState,
    private val rememberFeedList: MutableState<List<FeedData>>,
    private val feedAdsData: FeedAdsData,
    private val articleFeedClickListeners: ArticleFeedClickListeners
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Item content is built by KeywordListingItems from the shared feed list, ad data and
        // click listeners. Passing the caller's listState lets the owner read or move the scroll
        // position.
        LazyColumn(
            Modifier.padding(top = AppTheme.dimens.padding_medium),
            state = listState,
            content = KeywordListingItems(rememberFeedList, feedAdsData, articleFeedClickListeners)
        )
    }

}
