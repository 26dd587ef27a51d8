/*
 * Draws a rounded card for a featured article, with its image, optional advert tag, bookmark
 * toggle, article info and actions bar all stacked in one box. Nothing is drawn inside the box
 * unless article data is present. The bookmark flag starts from the article's own value and then
 * changes only within this composition.
 */
package sg.com.selsadex.composescreen.card.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.composescreen.R
import sg.com.selsadex.composescreen.card.model.ContentData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeaturedStoryCard(data: ContentData, modifier: Modifier = Modifier) {
    // Keyed on the data, so the state is seeded again if a different data is shown in the same
    // slot; a null article or flag starts false.
    var isBookmarked by remember(data) { mutableStateOf(data.article?.isBookmarked ?: false) }

    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
    ) {
        Column(modifier = Modifier.wrapContentHeight()) {
            Box(modifier = Modifier.wrapContentHeight()) {
                // With no article the card is empty, actions bar included; a missing image is
                // skipped instead of replaced with a default.
                data.article?.let { tempArticle ->
                    tempArticle.articleImage?.let { img ->
                        FixedAspectRatioImage(img)
                    }

                    AdsCard(data = data, modifier = Modifier.padding(start = 10.dp, bottom = 10.dp)) { ads ->
                        CardTag(colorFilter = ColorFilter.tint(data.colour), imgUrl = ads.adsLogo ?: "", description = ads.tag ?: "")
                    }

                    BookmarkButton(expiredCreated = data.createdTime?.isExpiredArticles() ?: false, isBookmarked) { isBookmarked = !isBookmarked }

                    // Only screen height is passed here, and the padding is on the start edge
                    // only.
                    FeaturedArticleInfo(data = tempArticle, screenHeight, modifier = Modifier.padding(start = 10.dp))

                    // Being inside the Box, the actions bar is layered over the other children
                    // instead of following them in the Column.
                    ActionsBar(description = stringResource(id = R.string.by), name = data.byLine?.name ?: "")
                }
            }
        }
    }
}
