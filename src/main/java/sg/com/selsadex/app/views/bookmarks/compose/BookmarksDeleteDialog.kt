package sg.com.selsadex.app.views.bookmarks.compose

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.bookmark.BookmarkUIState
import sg.com.selsadex.bookmark.BookmarksViewModel
import sg.com.selsadex.theme.AppTheme

/** The delete dialog's confirm button: deletes the selected bookmarks, closes the dialog and says so. */
@Composable
internal fun BookmarksDeleteConfirmButton(
    viewModel: BookmarksViewModel,
    context: Context,
    showDialog: MutableState<Boolean>,
    selectedArticles: SnapshotStateList<String>
) {
    val message = stringResource(R.string.bookmark_delete_success)
    val onConfirm = remember(viewModel, context, message) {
        BookmarkActionHandler(showDialog, viewModel, selectedArticles, context, message)
    }
    TextButton(onClick = onConfirm) {
        Text(stringResource(R.string.bookmark_delete_confirmation_ok), color = AppTheme.colors.zaobao.textBrandPrimary)
    }
}

/** The delete dialog's cancel button: closes the dialog and keeps the selection. */
@Composable
internal fun BookmarksDeleteDismissButton(showDialog: MutableState<Boolean>) {
    TextButton(onClick = { showDialog.value = false }) {
        Text(stringResource(R.string.bookmark_delete_confirmation_cancel), color = AppTheme.colors.zaobao.textPrimary)
    }
}

@Composable
internal fun BookmarksDeleteDialogTitle() {
    Text(stringResource(R.string.bookmark_delete_confirmation_message), color = AppTheme.colors.zaobao.textPrimary)
}

/** The edit bar's select-all box: checked selects every bookmarked article, unchecked clears the selection. */
internal class BookmarksScreenDelete(
    private val selectedArticles: SnapshotStateList<String>,
    private val uiState: BookmarkUIState.Success
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        selectedArticles.clear()
        if (checked) selectedArticles.addAll(getBookmarkedArticles(uiState.data).map { it.id })
    }
}
