/*
 * Builds a developer screen that previews a tooltip placed in each of the four corners, with one
 * pager page for each entry in previewItems. A scrollable tab row and a horizontal pager share one
 * PagerState, so tapping a tab animates the pager and swiping the pager moves the selected tab.
 * Each page measures its own full-size box and works out a square anchor rectangle in window
 * coordinates for its item's quadrant. It keeps that rectangle in state and only then renders
 * TooltipScreen with it and the item's texts.
 */
package sg.com.selsadex.app.views.developer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import sg.com.selsadex.app.views.bnavigation.tooltip.TooltipScreen
import sg.com.selsadex.theme.AppTheme

/**
 * Fixed preview data. The list order sets both the tab order and the page index, and the list size
 * is the page count, so adding an entry adds a matching tab and page with no other change.
 */
private val previewItems = listOf(
    TooltipPreviewItem(
        label = "Top start",
        quadrant = TooltipPreviewQuadrant.TOP_START,
        heading = "订户专享 赠阅文章",
        body = "晨光新添“赠阅文章”功能！凡晨光VIP会员订户专享 赠阅文章，每月可赠送 5 篇订户专享文章。",
        dismissText = "知道了",
        moreText = "了解更多",
        url = "https://loyalty.example"
    ),
    TooltipPreviewItem(
        label = "Top end",
        quadrant = TooltipPreviewQuadrant.TOP_END,
        heading = "新增栏目",
        body = "查看热门内容榜单。",
        dismissText = "知道了",
        moreText = "了解更多",
        url = "https://loyalty.example"
    ),
    TooltipPreviewItem(
        label = "Bottom start",
        quadrant = TooltipPreviewQuadrant.BOTTOM_START,
        heading = "新增功能",
        body = "晨光积分站来啦！",
        dismissText = "知道了",
        moreText = "了解更多",
        url = "https://loyalty.example"
    ),
    TooltipPreviewItem(
        label = "Bottom end",
        quadrant = TooltipPreviewQuadrant.BOTTOM_END,
        heading = "新增功能",
        body = "晨光积分站来啦！",
        dismissText = "知道了",
        moreText = "了解更多",
        url = "https://loyalty.example"
    )
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeveloperTooltipPreviewsScreen(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The page count is read through a lambda, so it always equals previewItems.size and pages
    // line up index for index with the tabs built below.
    val pagerState = rememberPagerState(pageCount = { previewItems.size })
    // Tab clicks need a scope tied to this composition because animateScrollToPage is a suspending
    // call and onClick is not a coroutine.
    val scope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = AppTheme.colors.zaobao.backgroundPrimary,
        topBar = {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onNavigateBack) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppTheme.colors.zaobao.backgroundSecondary,
                        titleContentColor = AppTheme.colors.zaobao.textBrandPrimary
                    )
                )
                // selectedTabIndex reads currentPage, so a swipe updates the highlighted tab
                // without any separate selection state.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    edgePadding = 8.dp
                ) {
                    previewItems.forEachIndexed { index, item ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = {
                                scope.launch { pagerState.animateScrollToPage(index) }
                            },
                            text = {
                                Text(
                                    text = item.label,
                                    maxLines = 1,
                                    style = AppTheme.typography.label3
                                )
                            }
                        )
                    }
                }
            }
        },
    ) { paddingValues ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            beyondViewportPageCount = 1
        ) { page ->
            TooltipPreviewPage(
                item = previewItems[page]
            )
        }
    }
}

@Composable
private fun TooltipPreviewPage(
    item: TooltipPreviewItem,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // Stays null until the first layout pass reports a size, so the tooltip is absent on the first
    // frame. The state belongs to this page's composition and is overwritten each time the page is
    // positioned.
    var anchorBounds by remember { mutableStateOf<TooltipAnchorBounds?>(null) }

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { coordinates ->
                    // Places a square anchor in the item's corner, inset by 16dp, in window coordinates.
                    val width = coordinates.size.width
                    val height = coordinates.size.height
                    // Both sizes use the current density. For example, at density 2.625, 16dp
                    // rounds to 42px and 200dp rounds to 525px.
                    val paddingPx = with(density) { 16.dp.roundToPx() }
                    // Clamped to at least 1 so a box narrower or shorter than twice the inset
                    // still yields a positive side length, not zero or a negative one.
                    val availableWidth = (width - paddingPx * 2).coerceAtLeast(1)
                    val availableHeight = (height - paddingPx * 2).coerceAtLeast(1)
                    val preferredSizePx = with(density) { 200.dp.roundToPx() }
                    // The side is the preferred size unless the inset area is smaller. On a 1080
                    // by 1920 box the area is 996 by 1836, so the side stays 525px. A box 300px
                    // wide gives an area 216px wide, so the side shrinks to 216px.
                    val sizePx = preferredSizePx
                        .coerceAtMost(availableWidth)
                        .coerceAtMost(availableHeight)

                    // In end quadrants the square's right edge sits one inset from the box edge:
                    // on the 1080px box, 1080 - 525 - 42 = 513. Start quadrants always use the
                    // inset, 42.
                    val localX = when (item.quadrant) {
                        TooltipPreviewQuadrant.TOP_START,
                        TooltipPreviewQuadrant.BOTTOM_START -> paddingPx

                        TooltipPreviewQuadrant.TOP_END,
                        TooltipPreviewQuadrant.BOTTOM_END -> width - sizePx - paddingPx
                    }

                    // Vertical placement mirrors the horizontal case and uses height, so bottom
                    // quadrants sit one inset above the lower edge.
                    val localY = when (item.quadrant) {
                        TooltipPreviewQuadrant.TOP_START,
                        TooltipPreviewQuadrant.TOP_END -> paddingPx

                        TooltipPreviewQuadrant.BOTTOM_START,
                        TooltipPreviewQuadrant.BOTTOM_END -> height - sizePx - paddingPx
                    }

                    // The bounds given to TooltipScreen are in window space, not relative to this
                    // box. This callback runs again whenever the box's global position changes, so
                    // x follows the page while the pager slides. toInt drops any fractional
                    // pixels.
                    val offset = coordinates.localToWindow(Offset(localX.toFloat(), localY.toFloat()))
                    anchorBounds = TooltipAnchorBounds(
                        x = offset.x.toInt(),
                        y = offset.y.toInt(),
                        width = sizePx,
                        height = sizePx
                    )
                }
        )

        // TooltipScreen is composed only once bounds exist. Because it comes later in the same
        // Box, it is drawn over the full page on top of the measuring box.
        anchorBounds?.let { anchor ->
            TooltipScreen(
                anchorPositionX = anchor.x,
                anchorPositionY = anchor.y,
                paddingVertical = anchor.height,
                columnWidth = anchor.width,
                modifier = Modifier.fillMaxSize(),
                title = item.heading,
                description = item.body,
                callToAction = item.dismissText,
                onClick = {}
            )
        }
    }
}
