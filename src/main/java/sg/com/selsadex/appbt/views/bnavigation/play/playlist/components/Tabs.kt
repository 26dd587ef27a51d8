/*
 * Shows a row of text tabs kept in step with a pager. The selected tab and the indicator both
 * follow pagerState.currentPage, and tapping a tab animates the pager to that tab's index. The
 * preview draws two titles inside AppTheme.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.podcastPlayListSectionTitle
import sg.com.selsadex.commonutil.screen.AllDevicesPreviews

@Composable
fun Tabs(
    tabs: List<String>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {

    // Pager scrolling is a suspend call, so each tab click launches it in this scope, which is
    // remembered across recompositions.
    val coroutineScope = rememberCoroutineScope()
    val screens = tabs
    // Reading currentPage here makes the row recompose and move its selection whenever the pager
    // settles on another page.
    val selectedTab = pagerState.currentPage
    val myPlayListTabTitleColor = AppTheme.colors.common.myPlayListTabTitleColor

    // The indicator looks up tabPositions by the current page, so the tab list needs one entry for
    // every page index the pager can reach.
    TabRow(
        selectedTabIndex = selectedTab,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.primary,
        contentColor = myPlayListTabTitleColor,
        indicator = { tabPositions: List<TabPosition> ->
            TabLayoutIndicator(currentTabPosition = tabPositions[pagerState.currentPage])
        },
        tabs = {
            screens.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // While the pager reports zero pages, a tap does nothing instead of
                            // trying to scroll.
                            if (pagerState.pageCount != 0) {
                                pagerState.animateScrollToPage(index)
                            }
                        }
                    },
                    text = {
                        Text(
                            text = title,
                            textAlign = TextAlign.Center,
                            style = podcastPlayListSectionTitle,
                        )
                    },
                )
            }
        },
    )
}

/**
 * Uses a fresh pager state with no pager attached, so only the layout and styling of the two tabs
 * are exercised.
 */
@AllDevicesPreviews
@Composable
fun TabsPreview() {
    AppTheme {
        Tabs(
            tabs = listOf(
                "Podcasts",
                "Playlist",
            ),
            pagerState = rememberPagerState(),
        )
    }
}
