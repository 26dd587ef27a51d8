/*
 * Maps raw page indices onto a repeating range, measures how far a page sits from the scroll
 * position, and fires loading when scrolling nears the last page. Infinite-scroll offsets wrap
 * both indices with the same modulo before subtracting them. onBottomReached feeds a derived
 * Boolean through snapshotFlow into LoadMoreCollector.
 */
package sg.com.selsadex.commonutil.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlin.math.abs

// Floor-modulo of (this - startIndex) by pageCount; returns the plain difference when pageCount is 0.
fun Int.adjustingForInfiniteScrolling(startIndex: Int, pageCount: Int): Int {
    var page = this - startIndex
    var result: Int

    if (pageCount == 0) {
        result = page
    } else {
        var r = page % pageCount
        // Kotlin's % keeps the dividend's sign, and a negative xor means the signs differ, so
        // adding pageCount puts r in 0 until pageCount for positive counts: page -1 with count 5
        // gives -1, then 4.
        if (r != 0 && ((r xor pageCount) < 0)) {
            r += pageCount
        }
        result = r
    }
    return result
}

fun PagerState.calculateCurrentOffsetForPage(page: Int): Float {
    // Positive once the scroll has passed page: currentPage 3, offset 0.25 and page 2 give 1.25.
    return (currentPage.toFloat() - page) + currentPageOffset
}

fun PagerState.startOffsetForPage(page: Int): Float {
    return calculateCurrentOffsetForPage(page).coerceAtLeast(0f)
}

fun PagerState.endOffsetForPage(page: Int): Float {
    return calculateCurrentOffsetForPage(page).coerceAtMost(0f)
}

fun PagerState.alphaForPage(page: Int): Float {
    // Fades linearly from 1 at zero distance to 0 at one page or more.
    return 1f - abs((currentPage.toFloat() - page) + currentPageOffset).coerceAtMost(1f)
}

fun PagerState.calculateCurrentOffsetForInfiniteScrollingPage(startIndex: Int, currentIndex: Int, pageSize: Int): Float {
    val adjustedCurrentIndex = currentIndex.adjustingForInfiniteScrolling(startIndex, pageSize)

    val adjustedCurrentPage = currentPage.adjustingForInfiniteScrolling(startIndex, pageSize)

    return currentPageOffset + (adjustedCurrentPage - adjustedCurrentIndex)
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerState.onBottomReached(
    buffer: Int = 0,
    loadMore: () -> Unit,
) {
    // True while the current page is exactly `buffer` pages before the last page.
    val shouldLoadMore = remember {
        derivedStateOf {
            currentPage == pageCount - 1 - buffer
        }
    }

    // Calls loadMore every time the observed shouldLoadMore value is true
    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }
            .collect(LoadMoreCollector(loadMore))
    }
}
