/*
 * Renders a titled strip of article cards that scrolls sideways. ZbHorizontalThumbnailComponent
 * shows a header and a LazyRow, but only when a title is given. The row keys each CardData by
 * articleId and passes it to HorizontalThumbnailCard together with its index and the list size, so
 * each card can choose its outer spacing. Each card picks a thumbnail url and shows either a
 * loaded image or a placeholder, with a media-type icon centred on top, followed by the title,
 * category and date. Clicks come back as the item's index, and the visibility callback receives
 * the CardData together with its index.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
 * Lays out one card between two spacers whose widths depend on where index sits in a list of
 * totalItems. The card holds an image area with a fixed aspect ratio and a text block below it.
 */
@Composable
fun HorizontalThumbnailCard(
    index: Int,
    totalItems: Int,
    item: CardData,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onVisible: (CardData) -> Unit = {},
) {
    val configuration = LocalConfiguration.current
    // card width in dp, recomputed when the configuration changes
    val cardWidth = remember(configuration) {
        // Integer division gives half the screen width, so a 411dp-wide screen yields 205dp cards.
        // Rotating the device changes the configuration, which recomputes the width.
        derivedStateOf { configuration.screenWidthDp / 2 }
    }

    val cornerRadius = 4.dp

    val shape = RoundedCornerShape(cornerRadius)

    // The isVisible arguments are passed as they stand. Whenever that modifier fires its callback,
    // onVisible receives this card's item.
    Row(
        modifier = modifier.isVisible(30, 30, VisibilityCondition.AND) { onVisible(item) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The first card gets 20dp of leading space and every other card gets 4dp. Together with
        // the trailing spacer this leaves 8dp between neighbours. With three items the widths run
        // 20|card|4, 4|card|4, 4|card|20.
        if (index == 0)
            Spacer(modifier = Modifier.width(20.dp))
        else
            Spacer(modifier = Modifier.width(4.dp))

        // The shadow is set on a layer with the same rounded shape, and the clip is applied after
        // it. The clip therefore trims the background and the click ripple to the corners but
        // leaves the shadow outside.
        Box(
            modifier = Modifier
                .width(cardWidth.value.dp)
                .graphicsLayer(
                    shadowElevation = 30f,
                    shape = shape,
                    spotShadowColor = AppTheme.colors.zaobao.elevationPrimary
                )
                .clip(RoundedCornerShape(cornerRadius))
                .background(color = AppTheme.colors.zaobao.backgroundSecondary)
                .clickable {
                    // Reports the card's position in the list, not its articleId, so callers must
                    // look the item up by index.
                    onItemClicked(index)
                },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // an empty thumbnail falls back to the image url
                val thumbUrl = item.imageUrls.firstOrNull()?.thumbnail?.let { thumbnail ->
                    if (thumbnail.isEmpty()) item.imageUrls.firstOrNull()?.url else thumbnail
                }

                // thumbUrl is null when imageUrls is empty or the first entry has no thumbnail.
                // That null is handed to ImageUtils as it is.
                val imageUrl = ImageUtils.getSmallImageUrl(thumbUrl)

                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    // An empty or null url never starts a network load. The local placeholder is
                    // drawn instead, clipped on all four corners.
                    if (imageUrl.isNullOrEmpty()) {
                        Image(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .aspectRatio(1.5f)
                                .clip(RoundedCornerShape(cornerRadius)),
                            painter = painterResource(R.drawable.article_list_placeholder_no_image), contentDescription = null,
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Only the top corners are rounded here. The same placeholder appears
                        // while loading and on error. At an aspect ratio of 1.5, a 205dp-wide card
                        // gets an image about 137dp tall.
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .aspectRatio(1.5f)
                                .clip(
                                    RoundedCornerShape(
                                        topStart = cornerRadius,
                                        topEnd = cornerRadius,
                                        bottomEnd = 0.dp,
                                        bottomStart = 0.dp
                                    )
                                ),
                            placeholder = painterResource(R.drawable.article_list_placeholder_no_image),
                            error = painterResource(R.drawable.article_list_placeholder_no_image),
                            contentScale = ContentScale.Crop
                        )
                    }

                    // Drawn after the image inside the Box, so the icon sits on top, centred. The
                    // icon is chosen from the raw item.type value.
                    ArticleListingMediaIcon(
                        itemType = ComposeItemType.fromValue(item.type),
                        modifier = Modifier.align(Alignment.Center)
                    )

                }

                Column(
                    modifier = Modifier.padding(all = 16.dp)
                ) {
                    // when the title overflows, an extra empty line is rendered below
                    val isTextOverflow = remember { mutableStateOf(false) }
                    // The flag is ORed with each layout result. Once any layout overflows the
                    // two-line limit, the flag stays true for as long as this remembered state
                    // lives, even if a later layout fits.
                    Text(
                        text = item.title,
                        style = AppTheme.typography.header3.copy(color = AppTheme.colors.zaobao.textPrimary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        onTextLayout = { result ->
                            isTextOverflow.value = isTextOverflow.value || result.hasVisualOverflow
                        })
                    // Category and publish date sit on one row, separated by the 8dp end padding
                    // on the category text.
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier.padding(end = 8.dp),
                            text = item.category,
                            style = AppTheme.typography.label4.copy(color = AppTheme.colors.zaobao.textSecondary)
                        )
                        Text(
                            text = item.publishedDate,
                            style = AppTheme.typography.label4.copy(color = AppTheme.colors.zaobao.textSecondary)
                        )
                    }

                    // The filler line uses the same header3 style as the title. Its height
                    // therefore matches one line of the title.
                    if(isTextOverflow.value) {
                        Text(
                            text = "",
                            style = AppTheme.typography.header3.copy(color = AppTheme.colors.zaobao.textPrimary),
                            maxLines = 1,
                            minLines = 1
                        )
                    }
                }
            }
        }
        // Mirrors the leading spacer. A list with a single item gets 20dp on both sides, because
        // index 0 is also totalItems - 1.
        if (index == totalItems - 1)
            Spacer(modifier = Modifier.width(20.dp))
        else
            Spacer(modifier = Modifier.width(4.dp))
    }
}

/**
 * Shows the section title on the left and, when a label is supplied, a tappable see-more control
 * on the right, spaced apart by SpaceBetween.
 */
@Composable
fun HorizontalThumbnailCardHeader(
    cardTitle: String,
    onMoreClicked: () -> Unit,
    modifier: Modifier = Modifier,
    seeMoreLabel: String? = null,
) {
    Box(
        modifier = modifier.padding(
            start = 20.dp,
            top = 8.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = cardTitle,
                style = AppTheme.typography.subHeader2.copy(color = AppTheme.colors.zaobao.textEmphasis),
                modifier = Modifier.align(Alignment.CenterVertically),
            )

            // The see-more control is shown only when seeMoreLabel is neither null nor empty. The
            // label text itself is not passed on.
            if (!seeMoreLabel.isNullOrEmpty()) {
                // Remembered only while the control is shown. If the label later becomes empty,
                // this state is dropped.
                val seeMoreInteractionSource = remember { MutableInteractionSource() }
                // Setting indication to null means a tap gives no ripple; it only calls
                // onMoreClicked.
                HorizontalThumbnailCardHeaderSeeMore(
                    modifier = Modifier.align(Alignment.CenterVertically).clickable(
                        interactionSource = seeMoreInteractionSource,
                        indication = null,
                        onClick = { onMoreClicked() }
                    )
                )
            }

        }
    }
}

@Composable
fun HorizontalThumbnailCardHeaderSeeMore(modifier: Modifier = Modifier) {
    // The caption text is taken from a string resource, followed by an arrow icon. The 20dp outer
    // padding on each side widens the touch area.
    Row(
        modifier = modifier.wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.maximise_caption),
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            style = AppTheme.typography.button2.copy(color = AppTheme.colors.zaobao.buttonGhost),
            overflow = TextOverflow.Ellipsis,
        )
        Image(
            painter = painterResource(R.drawable.ic_horiztontal_card_see_more),
            contentDescription = null,
            modifier = Modifier.padding(end = 20.dp)
        )
    }
}


/**
 * Hosts the cards in a LazyRow and turns each card's callbacks into index-aware ones for the
 * caller.
 */
@Composable
fun HorizontalThumbnailLazyRow(
    items: List<CardData>,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    onVisible: (cardData: CardData, index: Int) -> Unit = { _, _ -> },
) {
    // The nested scroll interop connection lets this row share scroll events with a View-based
    // scrolling parent. When state is null, the row remembers its own LazyListState, so its scroll
    // position can't be read or restored from outside.
    LazyRow(
        modifier = modifier
            .padding(top = 16.dp, bottom = 16.dp)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = state ?: rememberLazyListState()
    ) {
        // Keys are item.articleId, so IDs must be unique within items. LazyRow rejects duplicate
        // keys. Remembered per-card state, such as the overflow flag, follows the key rather than
        // the position.
        itemsIndexed(
            items = items,
            key = { _: Int, item: CardData ->
                item.articleId
            }
        ) { index, item ->
            HorizontalThumbnailCard(
                index = index,
                totalItems = items.size,
                item = item,
                onItemClicked = { onItemClicked(index) },
                onVisible = { cardData -> onVisible(cardData, index) }
            )
        }
    }
}

/**
 * Wraps the header and row in a single background, adding 8dp between the two. With a null title,
 * only an empty background Column is composed.
 */
@Composable
fun ZbHorizontalThumbnailComponent(
    items: List<CardData>,
    onMoreClicked: () -> Unit,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null, // when null, neither the header nor the row is shown
    seeMoreLabel: String? = null,
    state: LazyListState? = null,
    onVisible: (cardData: CardData, index: Int) -> Unit = { _, _ -> },
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .background(color = AppTheme.colors.zaobao.backgroundSecondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both the header and the row depend on title. An empty string still shows them,
            // because only null hides them.
            if(title != null){
                HorizontalThumbnailCardHeader(
                    cardTitle = title,
                    onMoreClicked = onMoreClicked,
                    seeMoreLabel = seeMoreLabel
                )
                // The 8dp gap here adds to the row's own 16dp top padding.
                Spacer(modifier = Modifier.height(8.dp))
                HorizontalThumbnailLazyRow(
                    items = items,
                    onItemClicked = onItemClicked,
                    state = state,
                    onVisible = { cardData, index -> onVisible(cardData, index) }
                )
            }
        }
    }
}

/**
 * Two cards with totalItems set to 2 exercise both edge cases: 20dp before the first card and 20dp
 * after the second.
 */
@PhonePreviews
@Composable
fun ZbHorizontalThumbnailItemPreview() {
    AppTheme {
        Row(
            modifier = Modifier.background(AppTheme.colors.zaobao.backgroundPrimary)
        ) {
            HorizontalThumbnailCard(
                index = 0,
                totalItems = 2,
                item = cardData,
                onItemClicked = {}
            )
            HorizontalThumbnailCard(
                index = 1,
                totalItems = 2,
                item = cardData,
                onItemClicked = {}
            )
        }
    }
}

@TabletPreviews
@Composable
fun ZbHorizontalThumbnailItemPreviewTablet() {
    AppTheme {
        Column(
            modifier = Modifier.background(AppTheme.colors.zaobao.backgroundPrimary)
        ) {
            // Each copy gets a distinct articleId, because the row uses articleId as the item key.
            // The four types give each media icon variant a preview.
            ZbHorizontalThumbnailComponent(
                modifier = Modifier.fillMaxWidth(),
                title = "Title120",
                seeMoreLabel = "Show more",
                items = listOf(
                    cardData.copy(articleId = "1", type = ComposeItemType.REGULAR.value),
                    cardData.copy(articleId = "2", type = ComposeItemType.PODCAST.value),
                    cardData.copy(articleId = "3", type = ComposeItemType.VIDEO.value),
                    cardData.copy(articleId = "4", type = ComposeItemType.AUDIO.value)
                ),
                onVisible = { _, _ -> },
                onMoreClicked = { },
                onItemClicked = { }
            )
        }
    }
}
