/*
 * Animates the pager to the page before `index` and suspends until the scroll ends.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPreviousPage(
    pagerState: PagerState,
    index: Int
) {
    pagerState.animateScrollToPage(index - 1)
}
