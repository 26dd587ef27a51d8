/*
 * Renders a header and a horizontally scrolling strip of short-video cards, where at most one card
 * may autoplay a preview. ZbShortVideoCard draws the header and passes the items and callbacks to
 * ShortVideoPager. ShortVideoPager owns the LazyRow scroll state and one shared index of the
 * current item. A snapshotFlow resets that index to -1 while scrolling or when autoplay is off,
 * and otherwise sets it to the first visible item. Each ShortVideoItem works out
 * isCurrentlyPlaying from that index, shows the player only when that is true, and keeps its own
 * completion flag and play duration, which go out through its callbacks; ShortVideoPreviewOverlay
 * lays the cover and a play icon over the player.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.ImageUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

@PreviewScreenSizes
@Composable
fun PreviewZbShortVideoCard() {
    AppTheme {
    }

}

/**
 * One card of the strip: cover image, optional player, preview overlay and title gradient, stacked
 * in a 9:16 box. isCurrentlyPlaying comes from the parent and alone decides whether this card's
 * player is shown. The two remembered states belong to this card, so the player can write them and
 * the click and visibility callbacks read them later. They reset when the lazy row disposes the
 * card.
 */
@Composable
fun ShortVideoItem(
    index: Int,
    item: CardData,
    onItemClicked: (Int, Boolean, Long) -> Unit,
    // 自动播放回调，通知视图层开始播放
    onPreviewVidePlaying: (Int, Boolean, Long) -> Unit,
    onPreviewVideComplete: (Int, Boolean, Long) -> Unit,
    // 当前是否正在播放
    isCurrentlyPlaying: Boolean,
    modifier: Modifier = Modifier,
    isAutoPlay: Boolean = false,
    onVisible: (CardData, Boolean, Int, Long) -> Unit
) {
    // Set to true when the player reports completion; it then hides the preview overlay for as
    // long as this card stays current.
    val isPreviewVideoCompleted = remember {
        mutableStateOf(false)
    }
    // Handed to the player as a MutableState so it can write the elapsed time. The click and
    // visibility callbacks read .value when they fire, so they report the latest duration, not one
    // captured at composition.
    val videoPlayDuration = remember {
        mutableStateOf(0L)
    }
    // Rebuilt when item, onVisible, isCurrentlyPlaying or index change. videoPlayDuration is not a
    // key because the lambda reads the state's value each time it is called. Only visible == true
    // reaches onVisible; false reports are dropped.
    val onClickListener: (Boolean) -> Unit = remember(item, onVisible,isCurrentlyPlaying,index) {
        { visible ->
            if (visible) {
                onVisible(item, isCurrentlyPlaying, index, videoPlayDuration.value)
            }
        }
    }
    // Padding comes before clip and clickable, so the rounded clip and the tap area cover only the
    // inner card, not the 4 dp and 16 dp around it.
    val clickModifier = modifier.isVisible(
        30,
        30,
        VisibilityCondition.AND, onClickListener
    )
        .padding(horizontal = 4.dp, vertical = 16.dp)
        .clip(RoundedCornerShape(4.dp)).clickable {
            // The handler gets whether this card was the current one and how long its preview has
            // played so far.
            onItemClicked(index, isCurrentlyPlaying, videoPlayDuration.value)
        }
    // Only the first image URL is used. If the list is empty or the derived URL is null or empty,
    // the placeholder drawable is used instead.
    val imageUrl = item.imageUrls.firstOrNull()
    val smallImageUrl =
        ImageUtils.getLargeImageUrl(originalImageUrl = imageUrl?.url)
    val smallImagePainter = when {
        !smallImageUrl.isNullOrEmpty() -> rememberAsyncImagePainter(smallImageUrl)
        else -> painterResource(R.drawable.article_list_image_placeholder)
    }
    Box(
        modifier = clickModifier
    ) {
        // At a card width of 147.6 dp this box is 147.6 × 16 / 9 ≈ 262.4 dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(9f / 16f)
        ) {
            // 背景图片
            Image(
                painter = smallImagePainter,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // 只有自动播放模式且是当前播放项才显示视频
            AnimatedVisibility(
                visible = !item.previewItem.url.isNullOrEmpty() && isAutoPlay && isCurrentlyPlaying,
                enter = fadeIn(animationSpec = tween(durationMillis = 500)),
                exit = fadeOut(animationSpec = tween(durationMillis = 500))
            ) {
                // Composed only when the item has a preview URL, autoplay is on and this card is
                // current. When any of these turns false, it fades out over 500 ms and leaves
                // composition. The completion wrapper sets the local flag before it calls the
                // parent, so the overlay condition is already updated. The returned value is
                // invoked with the AnimatedVisibilityScope receiver.
                ShortVideoPlayerContent(
                    shortVideoItem = item,
                    isAutoPlay = isCurrentlyPlaying,
                    onPreviewVidePlaying = { data, b, i ->
                        onPreviewVidePlaying(data, b, i)
                    },
                    currentIndex = index,
                    onPreviewVideComplete = { data, b, i ->
                        // 更新完成状态
                        isPreviewVideoCompleted.value = true
                        // 调用父组件回调
                        onPreviewVideComplete(data, b, i)
                    },
                    isPreviewVideoCompleted = isPreviewVideoCompleted,
                    videoPlayDuration = videoPlayDuration
                )(this)
            }

            // Shown for every card that is not current, and for the current card until its preview
            // completes. It is declared after the player, so it draws above it in the Box.
            AnimatedVisibility(
                visible = !isCurrentlyPlaying || !isPreviewVideoCompleted.value,
                enter = fadeIn(animationSpec = tween(durationMillis = 500)),
                exit = fadeOut(animationSpec = tween(durationMillis = 500))
            ) {
                ShortVideoPreviewOverlay(item = item)
            }

            // 渐变背景和标题
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black
                            ),
                            startY = 0f,
                            endY = Float.POSITIVE_INFINITY
                        )
                    )
            ) {
                // An empty text with minLines = 2 reserves two title lines of height. The gradient
                // strip therefore keeps the same height whatever the title length, and the real
                // title is stacked on top of it.
                Text(
                    text = "",
                    modifier = Modifier.padding(start = 8.dp, top = 20.dp, end =8.dp, bottom = 8.dp),
                    style = AppTheme.typography.header3.copy(color = AppTheme.colors.zaobao.textOnDark),
                    minLines = 2
                )

                // Aligned bottom-start and capped at two lines with an ellipsis, so a one-line
                // title sits at the bottom of the strip.
                Text(
                    text = item.title,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 8.dp, top = 20.dp, end = 8.dp, bottom = 8.dp),
                    style = AppTheme.typography.header3.copy(color = AppTheme.colors.zaobao.textOnDark),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

    }
}

/**
 * Hosts the LazyRow and chooses which index may autoplay. Because isCurrentlyPlaying is isAutoPlay
 * && index == current, at most one card plays at a time.
 */
@Composable
fun ShortVideoPager(
    items: List<CardData>,
    onItemClicked: (Int, Boolean, Long) -> Unit,
    onPreviewVidePlaying: (Int, Boolean, Long) -> Unit,
    onPreviewVideComplete: (Int, Boolean, Long) -> Unit,
    onVisible: (CardData, Boolean, Int, Long) -> Unit,
    modifier: Modifier = Modifier,
    isAutoPlay: Boolean = false,
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // On a phone 360 dp wide, contentWidth = 147.6 dp and lazyListWidth = 155.6 dp. When
    // Utils.isTablet() is true, an 800 dp screen gives 148 dp.
    val contentWidth = if (Utils.isTablet()) screenWidthDp * 0.185f else screenWidthDp * 0.41f
    val itemSpacing = 8.dp
    // Each card's 4 dp side padding takes back the added 8 dp. That leaves a 147.6 dp card with 8
    // dp between neighbours, so spacedBy adds 0 dp.
    val lazyListWidth = contentWidth + itemSpacing

    // 共享状态用于跟踪当前可见的、正在播放的项
    val listState = rememberLazyListState()
    // Starts at 0, so the first card is current before the flow's first emission. -1 means no
    // card, since it matches no index.
    val currentPlayingItemIndex = remember { mutableIntStateOf(0) }

    // 自动播放逻辑：监听滚动状态和可见项
    LaunchedEffect(listState, isAutoPlay, items) {
        // Reads isScrollInProgress and visibleItemsInfo, so the flow re-runs when either changes.
        // It emits only values that differ from the previous one.
        snapshotFlow {
            // 结合滚动状态和可见项信息
            ScrollStateAndVisibleItems(
                isScrolling = listState.isScrollInProgress,
                visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
            )
        }.collect { state ->
            if (!isAutoPlay) {
                // isCurrentlyPlaying also checks isAutoPlay, but -1 keeps the stored index from
                // pointing at a card. isAutoPlay is an effect key, so this branch always sees the
                // current flag.
                currentPlayingItemIndex.intValue = -1
                return@collect
            }

            if (state.isScrolling) {
                // 正在滚动，停止所有播放
                if (currentPlayingItemIndex.intValue != -1) {
                    // While a scroll is in progress no card is current, so any player fades out.
                    currentPlayingItemIndex.intValue = -1
                }
                return@collect
            }

            // 计算最佳播放项
            val bestIndex = when {
                // 选择第一个可见项
                state.visibleItemsInfo.isNotEmpty() -> {
                    // visibleItemsInfo includes cards cut off at the left edge. If card 3 is half
                    // visible and card 4 fully visible when scrolling stops, card 3 becomes
                    // current.
                    state.visibleItemsInfo.first().index
                }

                else -> {
                    // With nothing laid out, this gives 0 for a non-empty list and -1 for an empty
                    // one.
                    items.indices.firstOrNull() ?: -1
                }
            }

            // 更新当前播放项
            if (bestIndex >= 0 && bestIndex < items.size) {
                // Out-of-range values are ignored and the old index stays. For an empty list, -1
                // from above is never written, and the index keeps whatever it last held.
                currentPlayingItemIndex.intValue = bestIndex
            }
        }
    }

    LazyRow(
        modifier = modifier
            .fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // articleId is the item key, so remembered card state follows the article when the list
        // changes. Duplicate articleId values make LazyRow throw.
        itemsIndexed(
            items = items,
            key = { _, item -> item.articleId },
            contentType = { _, _ -> null }
        ) { index, item ->
            ShortVideoItem(
                index=index,
                item = item,
                modifier = Modifier.width(lazyListWidth),
                onItemClicked = onItemClicked,
                isAutoPlay = isAutoPlay,
                onPreviewVidePlaying = onPreviewVidePlaying,
                isCurrentlyPlaying = isAutoPlay && currentPlayingItemIndex.intValue == index,
                onPreviewVideComplete = onPreviewVideComplete,
                onVisible = onVisible
            )
        }
    }
}

/**
 * 预览视频组件，直接显示封面图片和播放图标。
 *
 * @param item 包含视频封面信息的数据对象。
 * @param modifier 修饰符。
 */
@Composable
fun ShortVideoPreviewOverlay(
    item: CardData,
    modifier: Modifier = Modifier
) {
    // Draws the same cover as the card from the first image URL and centres a play icon on it. It
    // fills the same 9:16 box, so it fully covers the player beneath it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(9f / 16f)
    ) {
        // 只显示封面图片作为预览
        val imageUrl = item.imageUrls.firstOrNull()
        val smallImageUrl = ImageUtils.getLargeImageUrl(originalImageUrl = imageUrl?.url)
        val smallImagePainter = when {
            !smallImageUrl.isNullOrEmpty() -> rememberAsyncImagePainter(smallImageUrl)
            else -> painterResource(R.drawable.article_list_image_placeholder)
        }
        Image(
            painter = smallImagePainter, contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(9f / 16f),
            contentScale = ContentScale.Crop,
        )
        // 添加一个播放按钮图标表示这是预览视频
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_short_video_preview_play),
            contentDescription = "play icon",
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Header plus pager. A null title or moreText falls back to a fixed label. isAutoPlay defaults to
 * false, which keeps every card's player hidden.
 */
@Composable
fun ZbShortVideoCard(
    items: List<CardData>,
    onMoreClicked: () -> Unit,
    onItemClicked: (Int, Boolean, Long) -> Unit,
    onPreviewVideoPlaying: (Int, Boolean, Long) -> Unit,
    onPreviewVideComplete: (Int, Boolean, Long) -> Unit,
    onVisible: (CardData, Boolean, Int, Long) -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    moreText: String? = null,
    isAutoPlay: Boolean = false
) {
    Box(modifier = modifier.fillMaxWidth().background(AppTheme.colors.getBackgroundPrimaryColor())) {
        Column(modifier = Modifier.fillMaxWidth()) {
            //header
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()

            ) {
                // 标题垂直居中，靠左对齐
                Text(
                    text = title?:"短视频",
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = AppTheme.typography.subHeader2.copy(color = AppTheme.colors.zaobao.textEmphasis)
                )

                // Only this row, with the "more" text and icon, responds to taps; the title does
                // not.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable {
                            onMoreClicked()
                        }
                ) {
                    Text(
                        text = moreText?:"播放更多",
                        style = AppTheme.typography.button2.copy(color = AppTheme.colors.zaobao.buttonGhost),
                    )
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_short_video_play_more),
                        contentDescription = "播放更多",
                        modifier = Modifier.padding(start = 4.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // The pager gets no modifier from here and fills the width through its own default
            // modifier.
            ShortVideoPager(
                items = items,
                onItemClicked = onItemClicked,
                onPreviewVidePlaying = onPreviewVideoPlaying,
                onPreviewVideComplete = onPreviewVideComplete,
                onVisible = onVisible,
                isAutoPlay = isAutoPlay
            )
        }
    }
}
