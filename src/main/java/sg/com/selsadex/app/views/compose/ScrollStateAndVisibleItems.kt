package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.lazy.LazyListItemInfo

/** What the short-video row's autoplay watches: whether the row scrolls and which items show. */
data class ScrollStateAndVisibleItems(
    val isScrolling: Boolean,
    val visibleItemsInfo: List<LazyListItemInfo>,
)
