/*
 * Renders a horizontally paged carousel of portrait video cards, with a row of dots below it that
 * marks the current page. PortraitVideoCarouselView gives the video list to a view model, collects
 * the model's UI state and registers a lifecycle observer on the owner. VideoPager then builds one
 * card per item in that state and scales each card by its distance from the centre, measured with
 * calculateCurrentOffsetForPage. One PagerState is shared by the pager, the dot row, the lifecycle
 * observer and the page-change collector, so a swipe reaches all of them.
 */
package sg.com.selsadex.android.card.compose.verticalvideo

import androidx.compose.animation.f_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.ExoPlayer
import kotlin.math.abs
import sg.com.selsadex.android.card.compose.verticalvideo.viewModel.PortraitVideoUiState
import sg.com.selsadex.android.card.compose.verticalvideo.viewModel.PortraitVideoViewModel
import sg.com.selsadex.android.card.utils.isWifiActive
import sg.com.selsadex.platformdata.models.cards.VideoData
import sg.com.selsadex.theme.AppTheme

/**
 * Draws count dots, each 6dp with 2dp padding, and colours only the dot whose index equals
 * currentPage as selected; a currentPage outside 0 until count leaves every dot unselected, and a
 * count of zero draws an empty row.
 */
@Composable
fun PagerItemIndicator(count: Int, currentPage: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(count) {
            val color = if (currentPage == it) {
                AppTheme.colors.card.indicatorSelectedColor
            } else {
                AppTheme.colors.card.indicatorUnselectedColor
            }
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(6.dp),
            )
        }
    }
}

/**
 * A caller can pass its own PagerState to drive or observe scrolling from outside; titleStyle has
 * no default, so it must be named when the defaulted parameters before it are skipped.
 */
@Composable
fun PortraitVideoCarouselView(
    videoDataList: List<VideoData>,
    state: PagerState?,
    onPlayIconClicked: (Int) -> Unit,
    onVideoViewClicked: (Int) -> Unit,
    onCarouselSwiped: (Int) -> Unit,
    model: PortraitVideoViewModel = viewModel(),
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    titleStyle: TextStyle
) {
    val context = LocalContext.current
    val pagerState = state ?: rememberPagerState()
    // This local shadows the state parameter, so below this line state means the UI state
    // collected from the model, not the PagerState.
    val state by model.portraitVideoUiState.collectAsState()
    // Keyed on owner, so the observer moves to a new lifecycle owner when it changes, and it is
    // removed on dispose so it does not stay attached after the view leaves composition.
    DisposableEffect(owner) {
        val lifecycleObserver = PortraitVideoLifecycleObserver(model, pagerState, context)
        owner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            owner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    // Keyed on Unit, so this runs once each time the view enters composition, and later changes to
    // videoDataList are not passed to the model. The list is handed over before page 0 is settled,
    // and only then does collection of page changes start; collect suspends until the effect is
    // cancelled.
    LaunchedEffect(key1 = Unit) {
        model.updateCardList(videoDataList, context.applicationContext)
        model.onPageSettled(0, isWifiActive(context))
        // snapshotFlow emits the current page at once and then on each change, and every value
        // goes to the collector built by f_2.
        snapshotFlow { pagerState.currentPage }.collect(f_2(onCarouselSwiped, 1, model, context))
    }

    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 0.dp,
                top = AppTheme.dimens.padding_normal,
                end = 0.dp,
                bottom = AppTheme.dimens.padding_large,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The pager gets its page count from the model's state rather than from videoDataList.
        VideoPager(pagerState, state, onPlayIconClicked, onVideoViewClicked, titleStyle)
        Spacer(Modifier.height(AppTheme.dimens.padding_large))
        // The dot count uses the same item list as the pager, so the dots and pages stay in step.
        PagerItemIndicator(state.portraitVideoCardItems.size, pagerState.currentPage)
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun VideoPager(
    pagerState: PagerState,
    portraitVideoUiState: PortraitVideoUiState,
    onPlayIconClicked: (Int) -> Unit,
    onVideoViewClicked: (Int) -> Unit,
    titleStyle: TextStyle,
) {
    val context = LocalContext.current
    // One player shared by all pages, released when the pager leaves composition
    val player = remember { ExoPlayer.Builder(context).build() }
    // The Unit key means the player is released only once, when the pager leaves composition, and
    // not on recomposition.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }
    // Horizontal content padding of 56dp lets parts of the neighbouring cards show beside the
    // centred one.
    HorizontalPager(
        count = portraitVideoUiState.portraitVideoCardItems.size,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = AppTheme.dimens.padding_tiny),
        state = pagerState,
        reverseLayout = false,
        itemSpacing = 4.dp,
        contentPadding = PaddingValues(horizontal = 56.dp)
    ) { page ->
        Card(
            modifier = Modifier
                .graphicsLayer {
                    // Shrink pages slightly as they move away from the center
                    val pageOffset = abs(calculateCurrentOffsetForPage(page))
                    // Worked example: offset 0 gives fraction 1 and scale 1; offset 0.5 gives
                    // scale 0.975; an offset of 1 or more is clamped, giving the minimum scale
                    // 0.95.
                    lerp(
                        start = 0.95f,
                        stop = 1f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f),
                    ).also { scale ->
                        scaleX = scale
                        scaleY = scale
                    }
                },
            content = {
                PortraitVideoCardView(portraitVideoUiState.portraitVideoCardItems[page], titleStyle, onPlayIconClicked = { onPlayIconClicked.invoke(page) },
                    onVideoViewClicked = { onVideoViewClicked.invoke(page) }, page, player)
            },
            shape = RoundedCornerShape(5.dp),
        )
    }
}

/** Signed distance of [page] from the current scroll position, in pages. */
fun PagerScope.calculateCurrentOffsetForPage(page: Int): Float {
    // Example: currentPage 2 with currentPageOffset 0.3 gives -0.7 for page 3, so pages ahead of
    // the scroll position come out negative.
    return currentPage + currentPageOffset - page
}
