/*
 * Shows ArticleListingThumbnail variants stacked in one Column for previewing. Every call uses the
 * same imageUrl, so they differ only in itemType.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
internal fun ArticleListingThumbnailPreviewContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No itemType is passed here, so this one shows ArticleListingThumbnail's default for it;
        // the next three each set one explicit type.
        ArticleListingThumbnail(
            imageUrl = "https://example.com/image",
        )
        ArticleListingThumbnail(
            imageUrl = "https://example.com/image",
            itemType = ComposeItemType.VIDEO,
        )
        ArticleListingThumbnail(
            imageUrl = "https://example.com/image",
            itemType = ComposeItemType.PODCAST,
        )
        ArticleListingThumbnail(
            imageUrl = "https://example.com/image",
            itemType = ComposeItemType.INTERACTIVE,
        )
    }
}
