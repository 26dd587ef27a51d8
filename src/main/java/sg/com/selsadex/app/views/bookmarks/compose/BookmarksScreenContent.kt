/*
 * Composes the bookmarks screen from state handed in by the caller: a top bar that flips
 * isEditMode, a body picked by the type of uiState, an edit action bar, and a delete confirmation
 * dialog. The mutable holders isEditMode, selectedArticles and showDialog are passed on to
 * BookmarkItemHandler, BookmarksScreenDelete and the dialog buttons, and invoke reads them while
 * composing, so a change to any of them recomposes this tree. The constructor values themselves
 * are fixed for the life of the instance.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.app.views.bookmarks.OnViewListener
import sg.com.selsadex.app.views.compose.BookmarkEditActionBar
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.bookmark.BookmarkUIState
import sg.com.selsadex.bookmark.BookmarksViewModel
import sg.com.selsadex.theme.AppTheme

internal class BookmarksScreenContent(
        private val modifier: Modifier,
        private val showDialog: MutableState<Boolean>,
        private val viewListener: OnViewListener,
        private val uiState: BookmarkUIState,
        private val selectedArticles: SnapshotStateList<String>,
        private val articleClickListeners: ArticleFeedClickListeners,
        private val isEditMode: MutableState<Boolean>,
        private val viewModel: BookmarksViewModel,
        private val context: Context,
) {
    @Composable
    operator fun invoke() {
        Box(
                modifier =
                modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.zaobao.backgroundPrimary),
                contentAlignment = Alignment.TopStart
        ) {

            Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
            ) {
                // Keyed on viewListener, so a new listener yields a new lambda; otherwise the same
                // instance is reused across recompositions.
                val onBackAction = remember(viewListener) { { viewListener.backPressed() } }
                // Flips the shared holder, e.g. false becomes true on one press and false again on
                // the next; BookmarkTopBar then gets the new value on recomposition.
                val onEditAction = remember { { isEditMode.value = !isEditMode.value } }
                BookmarkTopBar(
                        isEditMode = isEditMode.value,
                        onBackAction = onBackAction,
                        onEditAction = onEditAction
                )

                // Empty shows a placeholder and Success shows the list; any other state leaves
                // only the top bar in the Column.
                when (uiState) {
                    is BookmarkUIState.Empty -> {
                        EmptyBookmarkView(
                                titleRes = R.drawable.img_bookmarks,
                                messageRes = R.string.empty_bookmarks_content
                        )
                    }

                    is BookmarkUIState.Success -> {

                        // The weight makes the list take the height left after the top bar and, in
                        // edit mode, the action bar that SpaceBetween pushes to the bottom.
                        val weightModifier = Modifier.weight(1f)
                        val isEditing = isEditMode.value
                        val bookmarks = getBookmarkedArticles(uiState.data)
                        // Rebuilt only when uiState or the click listeners change; the selection
                        // list and isEditMode go in as holders rather than as current values.
                        val onClickAction = remember(uiState, articleClickListeners) {
                            BookmarkItemHandler(selectedArticles, uiState, isEditMode, articleClickListeners, 0)
                        }
                        BookmarksListing(
                                isEditMode = isEditing,
                                bookmarkList = bookmarks,
                                selectedBookmarkIdForRemoval = selectedArticles,
                                modifier = weightModifier,
                                onItemClicked = onClickAction
                                )

                        // The action bar appears only in edit mode and when the first group in
                        // data has items; e.g. an empty first group hides it even if later groups
                        // hold items.
                        if(uiState.data.isNotEmpty() && uiState.data.first().listItems.isNotEmpty() && isEditMode.value) {
                            val onDelete = remember(uiState) { BookmarksScreenDelete(selectedArticles, uiState) }
                            // This callback only sets showDialog to true, so the bar's
                            // deleteBookmark action opens the confirmation dialog rather than
                            // removing anything here.
                            val onCancel = remember { { showDialog.value = true }}
                            // Compares the selection count with the number of bookmarks, e.g. 2
                            // selected of 2 bookmarks gives true.
                            val isSelectAll = selectedArticles.size == bookmarks.size
                            BookmarkEditActionBar(
                                onSelectAllClicked = onDelete,
                                deleteBookmark = onCancel,
                                isAllSelected = isSelectAll,
                                deleteCount = selectedArticles.size
                            )
                        }
                    }

                    else -> {}
                }
            }

            // The dialog's onDismissRequest does nothing, so tapping outside it leaves showDialog
            // true and the dialog stays open while that value remains true.
            if (showDialog.value) {
                val onDismiss = remember { {} }
                AlertDialog(
                        onDismissRequest = onDismiss,
                        confirmButton = { BookmarksDeleteConfirmButton(viewModel, context, showDialog, selectedArticles) },
                        dismissButton = { BookmarksDeleteDismissButton(showDialog) },
                        title = { BookmarksDeleteDialogTitle() },
                        containerColor = AppTheme.colors.zaobao.backgroundPrimary
                )
            }
        }
    }
}
