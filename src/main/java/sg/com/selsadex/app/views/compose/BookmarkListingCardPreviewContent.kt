package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Preview-only content: every onItemClicked is a no-op, so tapping a card never changes its
 * selected state.
 */
@Composable
internal fun BookmarkListingCardPreviewContent() {
    // Covers short and long titles, each with and without imageUrl. Only the two long-title
    // cards pass checked = true, so the selected look is never previewed with a short title.
    // Cards without imageUrl fall back to BookmarkListingCard's default for it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // short title, with picture
        BookmarkListingCard(
            index = 0,
            title = "新闻标题新闻标题",
            section = "娱乐",
            publishedDate = "2月2日 23:59",
            imageUrl = "https://example.com/image",
            onItemClicked = {},
        )
        // short title, without picture
        BookmarkListingCard(
            index = 1,
            title = "新闻标题新闻标题",
            section = "娱乐",
            publishedDate = "2月2日 23:59",
            onItemClicked = {},
        )
        // long title, with picture
        BookmarkListingCard(
            index = 0,
            title = "\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807",
            section = "娱乐",
            publishedDate = "2月2日 23:59",
            imageUrl = "https://example.com/image",
            checked = true,
            onItemClicked = {},
        )
        // long title, without picture
        BookmarkListingCard(
            index = 1,
            title = "\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807",
            section = "娱乐",
            publishedDate = "2月2日 23:59",
            checked = true,
            onItemClicked = {},
        )
    }
}
