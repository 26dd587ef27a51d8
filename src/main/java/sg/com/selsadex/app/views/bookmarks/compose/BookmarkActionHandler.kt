/*
 * Packs three bookmark-screen actions into one zero-argument callback: deleting the selected
 * bookmarks, clearing the search field, or submitting a search. Each constructor sets kind and
 * stores its arguments in shared untyped fields. invoke then casts the fields back according to
 * kind, so under kind 0 the keyboard field holds the selection list and the focus field holds the
 * Context.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import sg.com.selsadex.bookmark.BookmarksViewModel

class BookmarkActionHandler : Function0<Unit> {
    /**
     * 0 means delete, 1 means clear search and 2 means submit; invoke sends any value other than 0
     * or 1 to the submit branch.
     */
    private val kind: Int
    /**
     * Holds the Boolean edit-mode flag for kind 0 and a TextFieldValue for kinds 1 and 2.
     */
    private val textState: MutableState<*>
    private val target: Any?
    private val keyboard: Any?
    private val focus: Any?
    private val extra: Any?

    constructor(textState: MutableState<*>, target: BookmarksViewModel, selected: SnapshotStateList<String>, context: Context, toastMessage: String) {
        kind = 0
        this.textState = textState
        this.target = target
        this.keyboard = selected
        this.focus = context
        this.extra = toastMessage
    }

    constructor(target: () -> Unit, keyboard: SoftwareKeyboardController?, focus: FocusRequester, textState: MutableState<*>, searchQuery: MutableState<String>) {
        kind = 1
        this.target = target
        this.keyboard = keyboard
        this.focus = focus
        this.textState = textState
        this.extra = searchQuery
    }

    constructor(target: (String, Boolean) -> Unit, extra: String, keyboard: SoftwareKeyboardController?, focus: FocusManager, textState: MutableState<*>) {
        kind = 2
        this.target = target
        this.extra = extra
        this.keyboard = keyboard
        this.focus = focus
        this.textState = textState
    }

    override fun invoke() {
        when (kind) {
            // Deletes the selected bookmarks and leaves edit mode
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (textState as MutableState<Any?>).value = false
                @Suppress("UNCHECKED_CAST")
                val selected = keyboard as SnapshotStateList<String>
                // Copies the selection before the view model gets it, so clearing the shared list
                // two lines later does not empty the list handed to deleteBookmarks.
                val selectedIds = selected.toList()
                (target as BookmarksViewModel).deleteBookmarks(selectedIds)
                selected.clear()
                Toast.makeText(focus as Context, extra as String, Toast.LENGTH_SHORT).show()
            }
            // Clears the search field and focuses it again
            1 -> {
                // TextRange(0) is a collapsed cursor at offset 0, the only valid position in an
                // empty string.
                val clearedValue = TextFieldValue("", TextRange(0))
                @Suppress("UNCHECKED_CAST")
                (textState as MutableState<Any?>).value = clearedValue
                @Suppress("UNCHECKED_CAST")
                val searchQuery = extra as MutableState<String>
                // Both the field value and the separate query string are reset, so state that
                // reads either one sees an empty search.
                searchQuery.value = ""
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
                (keyboard as SoftwareKeyboardController?)?.show()
                (focus as FocusRequester).requestFocus()
            }
            // Submits the search; an empty field submits the fallback text
            else -> {
                // There are three cases. Empty text sends extra with false, and text such as "cat"
                // sends "cat" with true. Whitespace-only text such as "  " matches neither branch,
                // so nothing is sent and the keyboard and focus stay as they are.
                val isQueryEmpty = (textState.value as TextFieldValue).text.isEmpty()
                @Suppress("UNCHECKED_CAST")
                val callback = target as (String, Boolean) -> Unit
                val controller = keyboard as SoftwareKeyboardController?
                val fm = focus as FocusManager
                if (isQueryEmpty) {
                    callback((extra as String), false)
                    controller?.hide()
                    fm.clearFocus()
                } else if (!(textState.value as TextFieldValue).text.isBlank()) {
                    callback(
                        (textState.value as TextFieldValue).text,
                        true
                    )
                    controller?.hide()
                    fm.clearFocus()
                }
            }
        }
    }
}
