/*
 * Animates the pager to a tab index, then reports that index as the selected tab.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToTabAndSelect(
    pagerState: PagerState,
    tabIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    pagerState.animateScrollToPage(tabIndex)
    // This runs only after the animation completes, so if the scroll is cancelled or throws, the
    // tab is never reported.
    onTabSelected(tabIndex)
}
