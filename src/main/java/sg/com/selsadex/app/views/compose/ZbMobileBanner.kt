/*
 * Renders a banner carousel that advances on a timer, pauses while the user presses it, reports
 * which banner is showing when it becomes visible, and draws page indicators and a divider. Three
 * remembered flags are shared: the pointer handler sets the touch flag on press and clears it on
 * release. Because the timer effect is keyed on that flag, each press or release cancels the
 * running loop and starts a new one, so auto swipe resumes one full interval after the finger
 * lifts. Pages come from BannerPagerItem and dots from ZbPageIndicators.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import sg.com.selsadex.platformdata.models.cards.MobileBannerItem as ZbHomePageBannerData
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

@PhonePreviews
@Composable
fun PreviewZbHomePageBanner() {
    AppTheme {
    }
}

@Composable
fun ZbMobileBanner(
    items: List<ZbHomePageBannerData>,
    onBannerClick: (index: Int, url: String) -> Unit,
    modifier: Modifier = Modifier,
    state: PagerState? = null,
    autoSwipeIntervalSeconds: Int = 5,
    onBannerVisible: ((Int, String) -> Unit)? = null
) {
    // Without a caller state, the remembered pager reads items.size through its lambda, so its
    // page count follows the list; a supplied state keeps whatever count it was built with.
    val pagerState = state ?: rememberPagerState { items.size }
    // A zero or negative interval disables auto swipe; remember has no key, so the flag is fixed
    // at first composition.
    var isAutoSwipeEnabled by remember { mutableStateOf(autoSwipeIntervalSeconds > 0) }
    var isUserTouching by remember { mutableStateOf(false) }
    var isSwipeManually by remember { mutableStateOf(false) }

    // A change to any key cancels a pending delay or scroll animation and reruns the block from
    // the top.
    LaunchedEffect(isUserTouching, pagerState, items.size) {
        // While pressed nothing runs; the release flips the key and restarts the effect.
        if (!isAutoSwipeEnabled || isUserTouching) return@LaunchedEffect
        
        // Auto swipe interval
        delay(autoSwipeIntervalSeconds * 1000L)
        
        while (true) {
            // With 3 items on page 2 the next page is (2 + 1) % 3 = 0, back to the first; an empty
            // list skips the scroll but still waits.
            if (items.isNotEmpty()) {
                isSwipeManually = false
                // Get next page, wrapping around to 0 if at the end
                val nextPage = (pagerState.currentPage + 1) % items.size
                // Only swipe if the next page is valid
                if (nextPage < items.size) {
                    // Suspends until the animation finishes, so the next delay starts after the
                    // page has settled.
                    pagerState.animateScrollToPage(nextPage)
                }
            }
            // Wait again if user didn't touch during the scroll
            if (isAutoSwipeEnabled && !isUserTouching) {
                // Seconds become milliseconds as a Long, so 5 gives 5000.
                delay(autoSwipeIntervalSeconds * 1000L)
            } else {
                break
            }
        }
    }

    Column(
        modifier = modifier
            .background(color = AppTheme.colors.zaobao.backgroundPrimary)
            .then(
                when (onBannerVisible != null && items.isNotEmpty()) {
                    true -> {
                        Modifier.isVisible(
                            widthThreshold = 30,
                            heightThreshold = 30,
                            condition = VisibilityCondition.AND,
                            onVisibilityChange = { visible: Boolean ->
                                if (visible) {
                                    // Reports the page current when visibility turns on, not each
                                    // page as it later scrolls in; getOrNull skips an index the
                                    // list lacks, as when a caller state has more pages.
                                    val page = pagerState.currentPage
                                    items.getOrNull(page)?.let { item ->
                                        onBannerVisible(page, item.hrefLink)
                                    }
                                }
                            }
                        )
                    }

                    false -> {
                        Modifier
                    }
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .background(color = AppTheme.colors.zaobao.backgroundPrimary)
                .pointerInput(Unit) {
                    // Track touches so auto swipe pauses while the user holds the banner
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            if (event.type == PointerEventType.Press) {
                                isUserTouching = true
                                isSwipeManually = true
                            } else if (event.type == PointerEventType.Release) {
                                isUserTouching = false
                            }
                        }
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth()
            ) { page ->
                BannerPagerItem(items, onBannerClick)(this, page)
            }
            // Dots appear only when there is more than one page.
            if (pagerState.pageCount > 1) {
                Box(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .background(
                            color = AppTheme.colors.zaobao.backgroundOverlaySecondary,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(4.dp)
                        .align(Alignment.BottomCenter),
                ) {
                    ZbPageIndicators(
                        count = pagerState.pageCount,
                        selectedIndex = pagerState.currentPage
                    )
                }
            }
        }
        // With no items the divider is omitted too.
        if (items.isNotEmpty()) {
            HorizontalDivider(
                thickness = 4.dp,
                color = AppTheme.colors.zaobao.dividerPrimary
            )
        }
    }
}
