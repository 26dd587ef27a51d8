/*
 * Renders a full-width news card: an image at a 1.5 aspect ratio with a media-type icon over it,
 * then a title, category and date, and a thin divider along the bottom. ZbFeaturedSmallCard adds
 * the background and divider, ZbFeaturedSmallCardColumn adds padding, click handling and
 * visibility reporting, and DrawZbFeaturedSmallCard lays out the image and text from the CardData.
 * TitleCategoryAndDate draws the text block and is also used with no text to reserve height. The
 * preview functions show the card on phone and tablet, with and without images.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.ImageUtils
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

/**
 * Stacks the content and the divider in one Box. The divider is aligned to the bottom centre, so
 * it sits inside the content's bottom 16dp padding and adds no height. Its third, positional
 * argument is the colour. The callbacks are passed by name, so the different parameter order of
 * ZbFeaturedSmallCardColumn does no harm.
 */
@Composable
fun ZbFeaturedSmallCard(
    data: CardData,
    onItemClicked: ((websites: Int) -> Unit),
    onVisible: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(AppTheme.colors.getBackgroundPrimaryColor()),
        contentAlignment = Alignment.TopStart,
    ) {
        ZbFeaturedSmallCardColumn(
            data = data,
            onItemClicked = onItemClicked,
            onVisible = onVisible,
        )
        HorizontalDivider(
            modifier = Modifier.align(alignment = Alignment.BottomCenter).padding(horizontal = 20.dp),
            thickness = 1.dp,
            AppTheme.colors.getDividerPrimaryColor(),
        )
    }
}

@Composable
fun ZbFeaturedSmallCardColumn(
    data: CardData,
    onVisible: () -> Unit,
    onItemClicked: ((id: Int) -> Unit),
    modifier: Modifier = Modifier,
) {
    // Padding comes before clickable, so the click area and its ripple cover only the area inside
    // the 20dp and 16dp insets. A click always calls onItemClicked with 0, whatever the card data
    // is. onVisible is not called directly. It goes to the isVisible modifier, which decides when
    // it fires.
    Box(
        modifier =
            modifier
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .clickable { onItemClicked(0) }
                .isVisible(30, 30, VisibilityCondition.AND) {
                    onVisible()
                },
        contentAlignment = Alignment.TopStart,
    ) {
        DrawZbFeaturedSmallCard(item = data)
    }
}

/**
 * The modifier parameter is applied to the image Box, not to the outer Column.
 */
@Composable
fun DrawZbFeaturedSmallCard(
    item: CardData,
    modifier: Modifier = Modifier,
) {
    // An empty thumbnail falls back to the full image url
    val imageUrl: String? = item.imageUrls.firstOrNull()?.thumbnail?.ifEmpty { item.imageUrls.firstOrNull()?.url }
    // If imageUrls is empty, imageUrl is null before it reaches getSmallImageUrl. The result of
    // that call, not imageUrl, decides which image branch runs.
    val imageUrlSmall = ImageUtils.getSmallImageUrl(imageUrl)

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Image MEDIA
        Box(modifier = modifier.clip(RoundedCornerShape(4.dp)).aspectRatio(1.5f), contentAlignment = Alignment.TopStart) {
            // A null or empty small url shows the bundled placeholder directly, with no network
            // load.
            if (imageUrlSmall.isNullOrEmpty()) {
                Image(
                    painter = painterResource(R.drawable.article_list_placeholder_no_image),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .aspectRatio(1.5f)
                            .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Coil loads the url and shows the same placeholder drawable while loading and on
                // error, so a failed load looks the same as a card with no image.
                AsyncImage(
                    model = imageUrlSmall,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .aspectRatio(1.5f)
                            .clip(RoundedCornerShape(4.dp)),
                    placeholder = painterResource(R.drawable.article_list_placeholder_no_image),
                    error = painterResource(R.drawable.article_list_placeholder_no_image),
                    contentScale = ContentScale.Crop,
                )
            }

            // Drawn after the image inside the same Box, so the icon lies on top of it, centred.
            ArticleListingMediaIcon(
                itemType = ComposeItemType.fromValue(item.type),
                Modifier.align(Alignment.Center),
            )
        }
        // TEXT
        Box(modifier = Modifier.padding(top = 8.dp), contentAlignment = Alignment.TopStart) {
            TitleCategoryAndDate(title = item.title, subtitle = item.category, date = item.publishedDate)
            // This second block has no text and has isTwoLine set, so it reserves at least two
            // title lines and draws nothing. A Box is as tall as its tallest child, so a one-line
            // title still gets the height of two lines plus the row. This keeps the cards the same
            // height.
            TitleCategoryAndDate(isTwoLine = true)
        }
    }
}

@Composable
fun TitleCategoryAndDate(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    date: String = "",
    isTwoLine: Boolean = false,
) {
    // Every parameter defaults to empty text, so a call with no content only takes up space. With
    // isTwoLine, minLines and maxLines are both 2, so the title is exactly two lines tall.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A title wraps onto at most two lines; anything longer is cut with an ellipsis.
        Text(
            text = title,
            style = AppTheme.typography.header3.copy(color = AppTheme.colors.getTextPrimaryColor()),
            maxLines = 2,
            minLines = if (isTwoLine) 2 else 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
        )
        // The category comes first with 8dp of space after it, then the date. Neither text has a
        // line limit.
        Row(modifier = Modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = subtitle,
                style = AppTheme.typography.label4.copy(color = AppTheme.colors.getTextSecondaryColor()),
                modifier = Modifier.padding(end = 8.dp),
            )
            Text(text = date, style = AppTheme.typography.label4.copy(color = AppTheme.colors.getTextSecondaryColor()))
        }
    }
}

/**
 * The NoImage previews below pass an empty image list to exercise the null-url path. The tablet
 * previews reuse the same cardData.
 */
@PhonePreviews
@Composable
fun NewsItemPreviewZbFeaturedSmallCard() {
    AppTheme {
        ZbFeaturedSmallCard(
            data = cardData,
            onItemClicked = {},
            onVisible = {},
        )
    }
}

@PhonePreviews
@Composable
fun NewsItemPreviewZbFeaturedSmallCardNoImage() {
    AppTheme {
        ZbFeaturedSmallCard(
            data = cardData.copy(imageUrls = listOf()),
            onItemClicked = {},
            onVisible = {},
        )
    }
}

@TabletPreviews
@Composable
fun NewsItemPreviewZbFeaturedSmallCardTablet() {
    AppTheme {
        ZbFeaturedSmallCard(
            data = cardData,
            onItemClicked = {},
            onVisible = {},
        )
    }
}

@TabletPreviews
@Composable
fun NewsItemPreviewZbFeaturedSmallCardTabletNoImage() {
    AppTheme {
        ZbFeaturedSmallCard(
            data = cardData.copy(imageUrls = listOf()),
            onItemClicked = {},
            onVisible = {},
        )
    }
}
