package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Preview-only content: every onSelectionChanged is a no-op, so tapping a card never changes its
 * selected state.
 */
@Composable
internal fun BookmarkListingCardPreviewContent() {
    // Covers short and long titles, each with and without pictureUrl. Only the two long-title
    // cards pass selected = true, so the selected look is never previewed with a short title.
    // Cards without pictureUrl fall back to BookmarkListingCard's default for it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // short title, with picture
        BookmarkListingCard(
            number = 0,
            title = "新闻标题新闻标题",
            category = "娱乐",
            time = "2月2日 23:59",
            pictureUrl = "https://example.com/image",
            onSelectionChanged = {},
        )
        // short title, without picture
        BookmarkListingCard(
            number = 1,
            title = "新闻标题新闻标题",
            category = "娱乐",
            time = "2月2日 23:59",
            onSelectionChanged = {},
        )
        // long title, with picture
        BookmarkListingCard(
            number = 0,
            title = "\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807",
            category = "娱乐",
            time = "2月2日 23:59",
            pictureUrl = "https://example.com/image",
            selected = true,
            onSelectionChanged = {},
        )
        // long title, without picture
        BookmarkListingCard(
            number = 1,
            title = "\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807",
            category = "娱乐",
            time = "2月2日 23:59",
            selected = true,
            onSelectionChanged = {},
        )
    }
}
