/*
 * Turns a tab click into a coroutine that animates the pager to the clicked tab and then reports
 * that tab as selected.
 */
package sg.com.selsadex.platform.android.epaper.ui.default_

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class EPaperCoverTabClickHandler(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val onTabSelected: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        // launch returns at once, so invoke does not wait for the scroll; onTabSelected runs
        // later, only after the animation finishes and while coroutineScope is still active.
        coroutineScope.launch {
            scrollToTabAndSelect(
                pagerState = pagerState,
                tabIndex = tabIndex,
                onTabSelected = onTabSelected
            )
        }
    }
}
