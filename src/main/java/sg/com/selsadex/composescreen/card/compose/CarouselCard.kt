/*
 * Draws a rounded card for a carousel item, with an image, an optional advert tag, a bookmark
 * toggle and article info stacked in one box, followed by an actions bar with the byline name. The
 * bookmark flag lives only in this composition and always starts false. Screen width and height
 * from the current configuration go to the article info.
 */
package sg.com.selsadex.composescreen.card.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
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
import sg.com.selsadex.composescreen.card.model.ArticleImageData
import sg.com.selsadex.composescreen.card.model.ContentData

@Composable
fun CarouselCard(data: ContentData, modifier: Modifier = Modifier) {
    // Kept across recompositions; the toggle lambda below only flips this local value and never
    // reads or writes the item's data.
    var isBookmarked by remember { mutableStateOf(false) }

    val configuration = LocalConfiguration.current

    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
    ) {
        Column(modifier = Modifier.wrapContentHeight()) {
            Box(modifier = Modifier.wrapContentHeight()) {
                // With no carousel data the box stays empty, and only the actions bar shows.
                data.carousel?.let { carouselData ->
                    Box(modifier = Modifier.padding(bottom = 4.dp)) {
                        // A missing carouselImage falls back to a default ArticleImageData instead
                        // of skipping the image.
                        FixedAspectRatioImage(data = carouselData.carouselImage ?: ArticleImageData())
                    }

                    AdsCard(data = data, modifier = Modifier.padding(start = 10.dp, bottom = 10.dp)) { ads ->
                        CardTag(colorFilter = ColorFilter.tint(data.colour), imgUrl = ads.adsLogo ?: "", description = ads.tag ?: "")
                    }

                    // A null createdTime counts as not expired.
                    BookmarkButton(expiredCreated = data.createdTime?.isExpiredArticles() ?: false, isBookmarked) { isBookmarked = !isBookmarked }

                    CarouselArticleInfo(data = carouselData, screenWidth, screenHeight, modifier = Modifier.padding(10.dp))
                }
            }

            // This sits outside the carousel check, so it always renders; a null byline gives an
            // empty name.
            ActionsBar(description = stringResource(id = R.string.by), name = data.byLine?.name ?: "")
        }
    }
}
