/*
 * Renders a horizontally paged carousel of article cards, with one layout for phones and one for
 * tablets. Each outer component draws a themed background, 16dp vertical padding and a bottom
 * divider, then hands the list to a pager that renders one card per page by indexing into items.
 * Each card takes the first ImageData, prefers a non-empty rotator over url, and shows a
 * placeholder drawable when no usable address results. Card callbacks travel up through the pager,
 * which calls onItemClicked(page) and then onCardClick(cardData, page). The phone pager also keeps
 * its snap position and edge padding in remembered state that follows the settled page.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil.compose.rememberAsyncImagePainter
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.ImageUtils
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.ImageData
import sg.com.selsadex.theme.AppTheme

/**
 * Phone card: a full-width 3:2 image with a media icon in its centre and a dark gradient strip
 * along the bottom that holds the title, category and published date.
 */
@Composable
fun CarouselCardItem(
    item: CardData,
    modifier: Modifier = Modifier,
    onSelected: (CardData) -> Unit = {},
) {
    // The caller's modifier comes first in the chain. onSelected(item) is fired from the isVisible
    // callback, not from a click handler. aspectRatio(1.5f) sets height to width / 1.5, so a
    // 330dp-wide card is 220dp tall.
    val selectionModifier = modifier
        .isVisible(30, 30, VisibilityCondition.AND) { onSelected(item) }
        .clip(RoundedCornerShape(4.dp))
        .fillMaxWidth()
        .aspectRatio(1.5f)
    Box(
        modifier = selectionModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Falls back to the plain url only when the rotator is present but empty
        val imageUrl = item.imageUrls.firstOrNull()?.let { imageData ->
            imageData.rotator?.ifEmpty { imageData.url }
        }
        // The resolved address is passed through ImageUtils.getLargeImageUrl before loading. A
        // null or empty result selects the placeholder drawable, so the card always has a painter.
        // For example, an empty imageUrls list or a null rotator gives a null imageUrl.
        Image(
            painter = ImageUtils.getLargeImageUrl(imageUrl)
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    rememberAsyncImagePainter(
                        it
                    )
                } ?: painterResource(R.drawable.article_list_placeholder_no_image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
            contentScale = ContentScale.Crop
        )

        // The icon is centred over the image. Its kind comes from mapping the raw item.type string
        // with ComposeItemType.fromValue.
        ArticleListingMediaIcon(
            itemType = ComposeItemType.fromValue(item.type),
            modifier = Modifier.align(Alignment.Center)
        )

        // This column is aligned to the bottom of the image. The four gradient stops are spaced
        // evenly: transparent at the top, half-alpha black at one third, and opaque black from two
        // thirds down. endY = POSITIVE_INFINITY stretches the gradient to the column's full
        // height, so the textOnDark colours stay legible on any image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomStart)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0x00000000),
                            Color(0x80000000),
                            Color(0xFF000000),
                            Color(0xFF000000),
                        ),
                        startY = 0f,
                        endY = Float.POSITIVE_INFINITY
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped at two lines and ends with an ellipsis. Its bottom padding is
            // zero so that the category row sits directly under it.
            Text(
                text = item.title,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 8.dp,
                        bottom = 0.dp,
                    ),
                style = AppTheme.typography.header3.copy(
                    color = AppTheme.colors.zaobao.textOnDark
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The category has no end padding. The 8dp gap before the date comes only from the
            // date's start padding.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,             // horizontal arrangement
                verticalAlignment = Alignment.Top                      // vertical alignment
            ) {
                Text(
                    text = item.category,
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 8.dp,
                        ),
                    style = AppTheme.typography.label4.copy(
                        color = AppTheme.colors.zaobao.textOnDark
                    ),
                )

                Text(
                    text = item.publishedDate,
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            top = 0.dp,
                            end = 8.dp,
                            bottom = 8.dp,
                        ),
                    style = AppTheme.typography.label4.copy(
                        color = AppTheme.colors.zaobao.textOnDark
                    ),
                )
            }
        }
    }
}

/**
 * Tablet card: a text column and an image box side by side. Because both use weight(1f), each
 * takes half of the row's width. No aspect ratio is set on the outer box, so its height comes from
 * the taller of the two halves.
 */
@Composable
fun CarouselCardItemTablet(
    item: CardData,
    modifier: Modifier = Modifier,
    onSelected: (CardData) -> Unit = {},
) {
    // Like the phone card, onSelected is driven by the isVisible callback. Here clip and
    // fillMaxWidth are added in the Box below instead of in this chain.
    val selectionModifier = modifier
        .isVisible(30, 30, VisibilityCondition.AND) { onSelected(item) }
    Box(
        modifier = selectionModifier
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,             // horizontal arrangement
            verticalAlignment = Alignment.Top                      // vertical alignment
        ) {
            // With matching weights, a 600dp row gives this column 300dp, and 8dp of that is end
            // padding.
            Column(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .wrapContentHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text sits on the theme background rather than over an image, so it uses
                // primary and secondary theme colours instead of textOnDark.
                Text(
                    text = item.title,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 8.dp,
                            bottom = 0.dp,
                        ),
                    style = AppTheme.typography.header2.copy(
                        color = AppTheme.colors.getTextPrimaryColor()
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // The description is capped at three lines with an ellipsis, below a title capped
                // at two.
                Text(
                    text = item.description,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 8.dp,
                            end = 8.dp,
                            bottom = 0.dp,
                        ),
                    style = AppTheme.typography.header3.copy(
                        color = AppTheme.colors.getTextPrimaryColor()
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 8.dp,
                            end = 8.dp,
                            bottom = 0.dp,
                        ),
                    horizontalArrangement = Arrangement.Start,             // horizontal arrangement
                    verticalAlignment = Alignment.Top                      // vertical alignment
                ) {
                    Text(
                        text = item.category,
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 8.dp,
                            ),
                        style = AppTheme.typography.label4.copy(
                            color = AppTheme.colors.getTextSecondaryColor()
                        )
                    )

                    Text(
                        text = item.publishedDate,
                        modifier = Modifier
                            .padding(
                                start = 8.dp,
                                top = 0.dp,
                                end = 8.dp,
                                bottom = 8.dp,
                            ),
                        style = AppTheme.typography.label4.copy(
                            color = AppTheme.colors.getTextSecondaryColor()
                        )
                    )
                }
            }
            // Modifier order matters here. The 8dp start padding is applied before clip and
            // aspectRatio, so the rounded corners and the 3:2 ratio apply to the area inside the
            // padding. A 300dp half becomes a 292dp-wide, about 194.7dp-tall image.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .aspectRatio(1.5f),
                contentAlignment = Alignment.TopStart
            ) {
                // The address is resolved the same way as on the phone card, but it is not passed
                // through ImageUtils.getLargeImageUrl. The resolved string is loaded directly when
                // it is non-empty, and the placeholder is used otherwise.
                Image(
                    painter = item.imageUrls.firstOrNull()
                        ?.let { imageData -> imageData.rotator?.ifEmpty { imageData.url } }
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { rememberAsyncImagePainter(it) }
                        ?: painterResource(R.drawable.article_list_placeholder_no_image),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                ArticleListingMediaIcon(
                    itemType = ComposeItemType.fromValue(item.type),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Phone pager: fixed-width pages with 8dp spacing. The first and last pages get 20dp content
 * padding and snap to the start or end; middle pages get no padding and snap to the centre, which
 * leaves part of each neighbouring card visible.
 */
@Composable
fun CarouselImageWithOverlay(
    items: List<CardData>,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    state: PagerState? = null,
    onCardClick: ((CardData, Int) -> Unit)? = { _, _ -> }
) {
    val horizontalPadding = 20.dp
    // A caller-supplied state is used as given, so its page count governs the pager. Because each
    // page reads items[page], that count must not be larger than items.size. Without a state, the
    // remembered one reads items.size through its lambda.
    val pagerState = state ?: rememberPagerState(pageCount = { items.size })
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Two 20dp paddings plus one 8dp spacing are removed from the screen width, so a 360dp screen
    // gives 312dp pages.
    val itemWidth = screenWidth - 2 * horizontalPadding - 8.dp

    // This is computed from currentPage at composition time and only seeds the remembered state
    // below. Later changes come from the LaunchedEffect.
    val edgePadding = if (pagerState.currentPage == 0 || pagerState.currentPage == items.size - 1) {
        PaddingValues(start = horizontalPadding, end = horizontalPadding)
    } else {
        // Otherwise, no padding
        PaddingValues(0.dp)
    }

    // Keyed on pagerState, this keeps its first value across recompositions and is reset only when
    // a different state object arrives.
    val currentContentPadding = remember(pagerState) { mutableStateOf(edgePadding) }

    // The first-page check runs first, so a single-item list, where page 0 is both first and last,
    // snaps to Start.
    val snapPosition = if (pagerState.currentPage == 0) {
        SnapPosition.Start
    } else if (pagerState.currentPage == items.size - 1) {
        SnapPosition.End
    } else {
        SnapPosition.Center
    }

    val currentSnapPosition = remember(pagerState) { mutableStateOf(snapPosition) }

    // Restarts when the state or the item count changes. It collects settledPage, so padding and
    // snap position change only once a scroll comes to rest, not during a drag. It uses the same
    // first, last and middle mapping as the initial values.
    LaunchedEffect(pagerState, items.size) {
        snapshotFlow { pagerState.settledPage }
            .collect { page ->
                val isFirst = page == 0
                val isLast = page == items.size - 1
                currentSnapPosition.value =
                    if (isFirst) SnapPosition.Start else if (isLast) SnapPosition.End else SnapPosition.Center
                currentContentPadding.value =
                    if (isFirst || isLast) PaddingValues(
                        start = horizontalPadding,
                        end = horizontalPadding
                    ) else PaddingValues(0.dp)
            }
    }

    // The interop connection lets this pager take part in nested scrolling with an enclosing
    // View-based scrolling parent. contentPadding and snapPosition read the remembered state, so
    // the collector's updates recompose the pager.
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = currentContentPadding.value,
        pageSize = PageSize.Fixed(itemWidth),
        pageSpacing = 8.dp,
        snapPosition = currentSnapPosition.value
    ) { page ->
        CarouselCardItem(
            item = items[page],
            onSelected = { cardData ->
                onItemClicked(page)
                onCardClick?.invoke(cardData, page)
            }
        )
    }
}

/**
 * Tablet pager: no per-page padding or snap logic. Constant 20dp content padding and the default
 * page size make each page fill the viewport width minus that padding, with 20dp between pages.
 */
@Composable
fun DrawCarouselCardRowForTablet(
    items: List<CardData>,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    state: PagerState? = null,
    onCardClick: ((CardData, Int) -> Unit)? = { _, _ -> }
) {
    val horizontalPadding = 20.dp
    val pagerState = state ?: rememberPagerState(pageCount = { items.size })

    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        pageSpacing = 20.dp,
    ) { page ->
        CarouselCardItemTablet(
            item = items[page],
            onSelected = { cardData ->
                onItemClicked(page)
                onCardClick?.invoke(cardData, page)
            }
        )
    }
}

/**
 * Phone entry point: wraps the phone pager in a full-width themed background with 16dp top and
 * bottom padding and a divider at the bottom edge.
 */
@Composable
fun ZbCarouselCardComponent(
    items: List<CardData>,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    title: String? = "",
    state: PagerState? = null,
    onCardClick: ((CardData, Int) -> Unit)? = { _, _ -> }
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                AppTheme.colors.background,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's nullable onCardClick is wrapped in a non-null lambda, so a null value
            // becomes a no-op through ?.invoke.
            CarouselImageWithOverlay(
                items = items,
                onItemClicked = onItemClicked,
                state = state,
                onCardClick = { cardData, index -> onCardClick?.invoke(cardData, index) }
            )
        }
        // The divider is a sibling of the column inside the Box and aligned to its bottom. It lies
        // over the column's 16dp bottom padding, and its 20dp side insets match the pager's
        // horizontal padding.
        HorizontalDivider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp),
            thickness = 1.dp,
            color = AppTheme.colors.getDividerPrimaryColor()
        )
    }
}

/**
 * Tablet entry point: the same background, padding and divider as the phone component, around the
 * tablet pager.
 */
@Composable
fun ZbCarouselCardComponentTablet(
    items: List<CardData>,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
    title: String? = "",
    state: PagerState? = null,
    onCardClick: ((CardData, Int) -> Unit)? = { _, _ -> }
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                AppTheme.colors.background,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The nullable onCardClick is wrapped in the same way as in the phone entry point.
            DrawCarouselCardRowForTablet(
                items = items,
                onItemClicked = onItemClicked,
                state = state,
                onCardClick = { cardData, index -> onCardClick?.invoke(cardData, index) }
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp),
            thickness = 1.dp,
            color = AppTheme.colors.getDividerPrimaryColor()
        )
    }
}

/**
 * Phone preview using the sample list inside AppTheme, which supplies the colours and typography
 * that the cards read.
 */
@PhonePreviews
@Composable
fun CarouselCardNewsItemPreview() {
    AppTheme {
        ZbCarouselCardComponent(
            items = itemsOfCardData,
            onItemClicked = {}
        )
    }
}

/**
 * Differs from the preview above only in passing title as null.
 */
@PhonePreviews
@Composable
fun CarouselCardNewsItemPreviewNoTitle() {
    AppTheme {
        ZbCarouselCardComponent(
            items = itemsOfCardData,
            title = null,
            onItemClicked = {}
        )
    }
}

/**
 * Tablet preview using the same sample list.
 */
@TabletPreviews
@Composable
fun CarouselCardPreviewTablet() {
    AppTheme {
        ZbCarouselCardComponentTablet(
            items = itemsOfCardData,
            onItemClicked = {}
        )
    }
}

@TabletPreviews
@Composable
fun CarouselCardPreviewTabletNoTitle() {
    AppTheme {
        ZbCarouselCardComponentTablet(
            items = itemsOfCardData,
            title = null,
            onItemClicked = {}
        )
    }
}

/**
 * Sample cards for the previews. The first two set a non-empty rotator. The third and fourth set
 * rotator to an empty string, which sends image resolution to ImageData.url. The type values feed
 * ComposeItemType.fromValue for the centred media icon.
 */
val itemsOfCardData: List<CardData> = listOf(
    CardData(
        category = "新闻",
        title = "Title 1 Article 政府将与利益相关团体协作拟定行动保护及恢复沿海栖息地拟定行动保护",
        description = "SubHeadline 最新一批新加坡储蓄债券（SSB）的10年平均利率为3.22％，低于前一批的3.30％。新加坡金融管理局星期一（7月1日）公布8月新加坡储蓄债券详情。",
        publishedDate = "DD/MM/YYYY",
        imageUrls = listOf(
            ImageData(
                rotator = "https://www.gstatic.com/webp/gallery/4.jpg"
            )
        ),
        type = "Article"
    ),
    CardData(
        category = "即时",
        title = "Title 2 Article 政府将",
        description = "SubHeadline 最新一批新加坡储蓄债券（SSB）的10年平均利率为3.22％，低于前一批的3.30％。新加坡金融管理局星期一（7月1日）公布8月新加坡储蓄债券详情。",
        publishedDate = "DD/MM/YYYY",
        imageUrls = listOf(
            ImageData(
                rotator = "https://www.gstatic.com/webp/gallery/3.jpg"
            )
        ),
        type = "Article"
    ),
    CardData(
        category = "视频",
        title = "Title 3 Video 政府将与利益相关团体协作 拟定行动保护及恢复沿海栖息地",
        description = "SubHeadline 最新一批新加坡储蓄债券（SSB）的10年平均利率为3.22％，低于前一批的3.30％。新加坡金融管理局星期一（7月1日）公布8月新加坡储蓄债券详情。",
        publishedDate = "DD/MM/YYYY",
        imageUrls = listOf(
            ImageData(
                rotator = ""
            )
        ),
        type = "Video"
    ),
    CardData(
        category = "即时",
        title = "Title 4 Article 政府将与利益相关团体协作 拟定行动保护及恢复沿海栖息地",
        description = "SubHeadline 最新一批新加坡储蓄债券（SSB）的10年平均利率为3.22％，低于前一批的3.30％。新加坡金融管理局星期一（7月1日）公布8月新加坡储蓄债券详情。",
        publishedDate = "DD/MM/YYYY",
        imageUrls = listOf(
            ImageData(
                rotator = ""
            )
        ),
        type = "Article"
    )
)
