package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
internal fun BookmarkEditActionBarPreviewContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both callbacks are positional no-ops. The bars differ only in isAllSelected and
        // deleteCount: false with 0, and true with 6.
        BookmarkEditActionBar(
            {},
            {},
            isAllSelected = false,
            deleteCount = 0,
        )
        BookmarkEditActionBar(
            {},
            {},
            isAllSelected = true,
            deleteCount = 6,
        )
    }
}
