/*
 * Renders BookmarkTopBar with isEditMode set to true inside a top-start Column, with empty back
 * and edit callbacks, so the edit-state bar can be shown on its own.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object BookmarkTopBarTruePreview {
    @Composable
    operator fun invoke() {
        Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
        ) {
            BookmarkTopBar(
                    isEditMode = true,
                    onBackAction = {},
                    onEditAction = {}
            )
        }
    }
}
