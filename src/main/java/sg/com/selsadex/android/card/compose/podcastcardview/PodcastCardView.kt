/*
 * Shows podcasts as a horizontal, scrollable row of cards in Jetpack Compose, with preview
 * functions for the designer. PodcastCardView collects the player state from PodcastPlayerEventVM,
 * lays the items out in a LazyRow, and draws each one with PodcastCardUICompose. Each card gets a
 * PlayIconOverlayVisuals in its second overlay slot, which receives that card's index, item and
 * the shared player state. PodcastCardUICompose draws a square poster, a gradient and up to three
 * overlay slots in one Box, with the title below.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.podcastcardview.viewModel.PodcastPlayerEventVM
import sg.com.selsadex.android.card.strategies.time.TimeFormatterStrategy
import sg.com.selsadex.android.card.strategies.time.ZeroPaddedMinutesSecondsStrategy
import sg.com.selsadex.theme.AppTheme

@Composable
@Preview(showBackground = true)
fun PodcastCardViewPreview() {
    // The list is built up with add calls and then passed where a read-only List is expected.
    val podcastCardItems = mutableListOf<PodcastCardItem>()
    val textStyle = TextStyle(
        color = Color(0xFF231F20),
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        lineHeight = 21.sp
    )
    // Makes three sample items whose titles end in 0, 1 and 2, all with empty podcastId and image
    // strings and one shared title style.
    repeat(3) {
        podcastCardItems.add(
            PodcastCardItem(
                podcastId = "",
                image = "",
                title = "Our Padang: The green, green grass of home ${it}",
                duration = 2000,
                titleStyle = textStyle
            )
        )
    }
    AppTheme {
        PodcastCardView(podcastCardItems = podcastCardItems)
    }
}

@Composable
fun PodcastCardView(
    podcastCardItems: List<PodcastCardItem>,
    modifier: Modifier = Modifier,
    onItemClicked: (Int) -> Unit = {},
    onPlayIconClicked: (Int) -> Unit = {},
    state: LazyListState? = null,
    podcastDurationTextStyle: TextStyle? = TextStyle(),
    podcastTimeFormatterStrategy: TimeFormatterStrategy? = ZeroPaddedMinutesSecondsStrategy(),
    podcastPlayerEventVM: PodcastPlayerEventVM = viewModel()
) {
    // A caller-supplied state lets the caller read or control the scroll position; without one,
    // the position is remembered here across recompositions.
    val listState = state ?: rememberLazyListState()
    // The value is collected once for the whole row and the same value goes to every card's
    // overlay, so each new emission recomposes the row and each overlay must use its own index or
    // item to tell whether it is the affected one.
    val playerState by podcastPlayerEventVM.state.collectAsState()

    // The caller's modifier comes first, so its modifiers wrap the fixed width, height and
    // vertical padding added after it; the horizontal content padding insets the first and last
    // cards without clipping scrolled content at the edges.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = AppTheme.dimens.padding_normal, bottom = AppTheme.dimens.padding_large),
        state = listState,
        contentPadding = PaddingValues(horizontal = AppTheme.dimens.padding_normal)
    ) {
        // Both click callbacks report the item's position in podcastCardItems, not its podcastId,
        // so a caller must look the item up in the same list it passed in.
        itemsIndexed(podcastCardItems) { index, item ->
            PodcastCardUICompose(
                data = item,
                onClick = { onItemClicked(index) },
                boxContent2 = {
                    PlayIconOverlayVisuals(
                        onPlayIconClicked = onPlayIconClicked,
                        index = index,
                        item = item,
                        timeFormatter = podcastTimeFormatterStrategy,
                        titleStyle = podcastDurationTextStyle,
                        itemState = playerState
                    )
                }
            )
        }
    }
}

/**
 * Draws one card whose three BoxScope slots all default to empty, so a card with none supplied
 * shows only the poster, gradient and title.
 */
@Composable
fun PodcastCardUICompose(
    data: PodcastCardItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
    boxContent1: (@Composable BoxScope.() -> Unit) = {},
    boxContent2: (@Composable BoxScope.() -> Unit) = {},
    boxContent3: (@Composable BoxScope.() -> Unit) = {}
) {
    // The fixed 167 dp width includes the padding, and because clickable comes after padding, the
    // touch target covers only the inner content and not the padded margin.
    Column(
        modifier = modifier
            .width(167.dp)
            .padding(AppTheme.dimens.padding_normal)
            .wrapContentHeight()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With BottomStart alignment, any slot child that does not align itself sits at the
        // poster's bottom-left corner.
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.BottomStart
        ) {
            // fillMaxWidth with an aspect ratio of 1 makes the poster a square as wide as the
            // card's inner width, that is 167 dp minus two padding_normal; Crop fills that square
            // without letterboxing.
            AsyncImage(
                model = data.image,
                contentDescription = stringResource(R.string.label_poster),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                placeholder = painterResource(id = R.drawable.st_placeholder_square),
                contentScale = ContentScale.Crop
            )
            // Gradient overlay on top of the poster image
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            colors = AppTheme.colors.card.postcardUIGradient
                        )
                    )
            )
            // Slots are drawn after the gradient and in this order, so all of them sit above it
            // and boxContent3 ends up on top wherever they overlap.
            boxContent1()
            boxContent2()
            boxContent3()
        }
        // The title uses the item's own style rather than a shared one, and anything beyond three
        // lines is cut off with an ellipsis.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = AppTheme.dimens.padding_small
                ),
            text = data.title,
            style = data.titleStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

/**
 * Uses only the default empty slots, so no play overlay or player view model is involved.
 */
@Preview(showBackground = true)
@Composable
fun QueuedPodcastCardPreview() {
    AppTheme {
        PodcastCardUICompose(
            data = PodcastCardItem(
                podcastId = "",
                image = "",
                title = "Our Padang: The green, green grass of home",
                duration = 6000,
                titleStyle = TextStyle()
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun QueuedPlayingNextPodcastCardPreview() {
    AppTheme {
    }
}

@Preview(showBackground = true)
@Composable
fun CarouselPodcastCardUIPreview() {
    AppTheme {
        PodcastCardUICompose(
            data = PodcastCardItem(
                podcastId = "",
                image = "",
                title = "Our Padang: The green, green grass of home",
                duration = 6000,
                titleStyle = TextStyle()
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun DownloadedPodcastCardPreview() {
    AppTheme {
        PodcastCardUICompose(
            data = PodcastCardItem(
                podcastId = "",
                image = "",
                title = "Our Padang: The green, green grass of home",
                duration = 400,
                titleStyle = TextStyle()
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun RecentlyPlayedPodcastCardPreview() {
    // Reuses the carousel preview, so both previews render the same card.
    CarouselPodcastCardUIPreview()
}
