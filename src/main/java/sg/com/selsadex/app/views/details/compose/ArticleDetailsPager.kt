/*
 * Shows articles in a full-size horizontal pager and reports two kinds of movement: the page it
 * settles on after a 250 ms pause, and the neighbour a swipe is heading towards. Both reports run
 * as coroutines tied to the pager state. The two collector classes check that an index is in range
 * before calling back.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import sg.com.selsadex.platformdata.models.articles.ArticleInfo

@Composable
fun ArticleDetailsPager(
    articles: List<ArticleInfo>,
    pagerState: PagerState,
    onPageChanged: (Int, ArticleInfo) -> Unit,
    onPageApproaching: (Int) -> Unit,
    pageContent: @Composable (Int, ArticleInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no articles nothing is composed, so neither effect starts and no pager is shown.
    if (articles.isEmpty()) return

    val currentArticles by rememberUpdatedState(articles)
    val currentOnPageChanged by rememberUpdatedState(onPageChanged)
    val currentOnPageApproaching by rememberUpdatedState(onPageApproaching)

    // Reports the settled page once it has stayed put for 250 ms.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .debounce(250)
            .collect { PageChangeCollector(currentArticles, currentOnPageChanged).emit(it) }
    }

    LaunchedEffect(pagerState) {
        // This emits null until the swipe crosses the threshold, and distinctUntilChanged passes
        // each new target only once. For example, dragging from page 3 past 0.15 emits 4 once, not
        // on every frame.
        snapshotFlow { approachPage(pagerState) }
            .distinctUntilChanged()
            .collect { PageApproachCollector(currentArticles, currentOnPageApproaching).emit(it) }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize(),
        beyondViewportPageCount = 1,
        key = { page -> pageKey(articles, page) },
    ) { page -> renderPage(articles, pageContent, page) }
}

// Returns the neighbouring page being swiped towards once the offset passes the threshold, else null.
private fun approachPage(state: PagerState): Int? {
    val fraction = state.currentPageOffsetFraction
    return when {
        // On page 3, an offset of 0.2 gives 4 and -0.2 gives 2. From page 0 this can give -1,
        // which the collector drops.
        fraction > PAGE_APPROACH_THRESHOLD -> state.currentPage + 1
        fraction < -PAGE_APPROACH_THRESHOLD -> state.currentPage - 1
        else -> null
    }
}

/**
 * The index prefix keeps each page's key distinct even if two articles share an id.
 */
private fun pageKey(list: List<ArticleInfo>, i: Int): String =
    "$i-${list.getOrNull(i)?.id ?: ""}"

@Composable
private fun PagerScope.renderPage(
    list: List<ArticleInfo>,
    pageContent: @Composable (Int, ArticleInfo) -> Unit,
    page: Int
) {
    // An index outside the list renders nothing instead of throwing.
    list.getOrNull(page)?.let { article ->
        pageContent(page, article)
    }
}

private const val PAGE_APPROACH_THRESHOLD = 0.15f
