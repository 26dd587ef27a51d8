/*
 * Renders bookmarked feed entries as a lazy vertical list, one row per FeedData, showing only the
 * first card of each entry. Each row centres the card between weighted spacers. Taps on the card,
 * its bookmark button or its share button go to ArticleFeedClickListeners with the entry's
 * position in the list.
 */
package sg.com.selsadex.appbt.views.bookmarks.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.compose.ZBRegularArticleCardView
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.platformdata.enums.cards.ItemType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData

@Composable
fun BookmarksListing(data: List<FeedData>, clickListeners: ArticleFeedClickListeners) {
    LazyColumn(Modifier.testTag("BOOKMARKS_LISTING")) {
        // The index handed to every listener is the position in data, not a card's position within
        // an entry.
        items(data.size) { index ->
            Row(modifier = Modifier.testTag("BOOKMARK_ROW"), horizontalArrangement = Arrangement.Start) {
                // The two margin spacers and the column share the row by weight, so with weights
                // 1, 8 and 1 the card would take 80% of the width.
                Spacer(Modifier.weight(AppTheme.dimens.bookmarkMarginWeight))
                Column(
                    modifier = Modifier
                        .weight(AppTheme.dimens.bookmarkListingWeight)
                        .padding(
                            horizontal = 0.dp,
                            vertical = AppTheme.dimens.padding_medium
                        ),
                    verticalArrangement = Arrangement.Top
                ) {
                    ListItemView(data[index], index, clickListeners)
                }
                Spacer(Modifier.weight(AppTheme.dimens.bookmarkMarginWeight))

            }
        }
    }
}

@Composable
fun ListItemView(data: FeedData, index: Int, clickListeners: ArticleFeedClickListeners) {
    // Entries with no cards draw nothing here, not even a divider, yet they still take a list slot
    // with the column's vertical padding.
    if (data.listData.isNotEmpty()) {
        Box(modifier = Modifier
            .clickable {
                // Only the first card decides the action, matching the card that is drawn.
                clickListItem(data.listData.first(), index, clickListeners)
            }
            .testTag("BOOKMARK_LIST_ITEM")
        ) {
            // The card's tablet flag follows the tablet check, so the card style differs
            // between tablets and phones.
            ZBRegularArticleCardView(
                data = data.listData.first(),
                style = MaterialTheme.typography.h4,
                isTablet = Utils.isTablet(),
                onBookmarkClick = { clickListeners.bookmarkClicked(index) },
                onShareClick = { clickListeners.shareClicked(index) }
            )
        }
        Divider(color = AppTheme.colors.dividerColor, thickness = 0.5.dp)
    }
}

// Autoplay videos with a video id open the player, everything else opens the article
private fun clickListItem(cardData: CardData, index: Int, clickListeners: ArticleFeedClickListeners) {
    // Both checks are needed: an autoplay video without a video id is treated like any other item
    // and opens through rootClicked.
    if (cardData.type == ItemType.AUTOPLAY_VIDEO.value && cardData.videoData.videoId.isNotEmpty()) {
        clickListeners.videoPlayerClicked(index)
    } else {
        clickListeners.rootClicked(index)
    }
}
