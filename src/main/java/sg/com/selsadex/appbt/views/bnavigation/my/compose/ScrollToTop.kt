/*
 * Jumps the list to its first item without animation when the flag is set.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(
    isScrollToTop: Boolean,
    listState: LazyListState,
    onScrollToTop: () -> Unit
) {
    if (isScrollToTop) {
        listState.scrollToItem(0)
        // Runs only after scrollToItem returns.
        onScrollToTop()
    }
}
