/*
 * Adds one lazy-list item per entry in feedList.value, each wrapped in a surface-coloured row. The
 * card content comes from FeedComposeViewFactory. A thin divider is drawn under each card except
 * title and footer cards. Theme colour and padding are read in composition and then captured by
 * the draw lambda.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.appbt.views.feed.FeedAdsData
import sg.com.selsadex.appbt.views.feed.components.FeedComposeViewFactory
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedData

fun LazyListScope.keywordItems(
    feedList: MutableState<List<FeedData>>,
    feedAdsData: FeedAdsData,
    articleFeedClickListeners: ArticleFeedClickListeners
) {
    // The index passed to the factory is the item's position in feedList, counting every card type
    // including titles and footers.
    itemsIndexed(feedList.value) { index, feedData ->
        Row(
            modifier = Modifier.background(MaterialTheme.colors.surface)
        ) {
            // Theme values and LocalDensity must be read here, because the drawBehind lambda runs
            // in draw scope, not in a composable context.
            val keywordDividerColor = AppTheme.colors.common.keywordDividerColor
            // Converting to pixels insets the divider by the medium padding on both ends; for
            // example, 16dp at density 2 gives 32px on each side.
            val paddingPx = with(LocalDensity.current) { AppTheme.dimens.padding_medium.toPx() }
            Column(
                modifier = Modifier.drawBehind {
                    // Bottom divider for every card except title and footer cards
                    when {
                        feedData.type == CardType.SECTION_TITLE -> Unit
                        feedData.type == CardType.TAG_TITLE -> Unit
                        // For every other type, the line sits on the column's bottom edge (y =
                        // size.height) and is 1dp thick.
                        feedData.type == CardType.TAG_FOOTER -> Unit
                        else -> drawLine(
                            keywordDividerColor,
                            start = Offset(x = paddingPx, y = size.height),
                            end = Offset(x = size.width - paddingPx, y = size.height),
                            strokeWidth = 1.dp.toPx()
                        )
                    }
                }
            ) {
                // The same listener object is passed for both listener parameters.
                FeedComposeViewFactory(
                    feedData,
                    feedAdsData,
                    index,
                    articleFeedClickListeners,
                    articleFeedClickListeners
                )
            }
        }
    }
}
