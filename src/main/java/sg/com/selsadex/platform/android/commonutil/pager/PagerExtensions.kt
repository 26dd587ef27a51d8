/*
 * Pager helpers that turn a PagerState's page and fractional offset into per-page offsets and
 * alpha, wrap indices into a repeating range for infinite scrolling, and fire a load callback near
 * the last page.
 */
package sg.com.selsadex.platform.android.commonutil.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import sg.com.selsadex.app.theme.BooleanTriggerCollector
import kotlin.math.abs

fun PagerState.startOffsetForPage(page: Int): Float {
    return calculateCurrentOffsetForPage(page).coerceAtLeast(0f)
}

fun PagerState.endOffsetForPage(page: Int): Float {
    return calculateCurrentOffsetForPage(page).coerceAtMost(0f)
}

fun PagerState.alphaForPage(page: Int): Float {
    // Alpha is 1 on the page and falls linearly to 0 once it is a full page away; an offset of
    // 0.25 gives 0.75.
    return 1f - minOf(abs(currentPage - page + currentPageOffset), 1f)
}

fun PagerState.calculateCurrentOffsetForPage(page: Int): Float {
    return currentPage - page + currentPageOffset
}

fun PagerState.calculateCurrentOffsetForInfiniteScrollingPage(
    startIndex: Int,
    currentIndex: Int,
    pageSize: Int
): Float {
    val firstIndex = currentIndex.adjustingForInfiniteScrolling(startIndex, pageSize)
    val firstOffset = currentPage.adjustingForInfiniteScrolling(startIndex, pageSize) - firstIndex + currentPageOffset

    return firstOffset
}

@Composable
fun PagerState.onBottomReached(buffer: Int = 0, loadMore: () -> Unit) {
    // Convert the state into a cold flow and collect
    val shouldLoadMore = remember { derivedStateOf { currentPage == pageCount - 1 - buffer } }
    // Keyed on the remembered derived state, so collection starts once and stops when this leaves
    // composition; the condition is equality with pageCount - 1 - buffer, not pages beyond it.
    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }
            .collect(BooleanTriggerCollector(loadMore, 1))
    }
}

fun Int.adjustingForInfiniteScrolling(startIndex: Int, pageCount: Int): Int {
    val offsetIndex = this - startIndex
    if (pageCount == 0) {
        return offsetIndex
    }

    // Floor division also wraps negative offsets: this=3, startIndex=5 and pageCount=4 give an
    // offset of -2, a quotient of -1 and a result of 2.
    val quotient = offsetIndex.floorDiv(pageCount)
    val matchingIndex = offsetIndex - (pageCount * quotient)
    return matchingIndex
}
