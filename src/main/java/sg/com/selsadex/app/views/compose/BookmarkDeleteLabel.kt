/*
 * Shows the bookmark-edit delete button label, filling the string resource's one argument with a
 * count in parentheses.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

@Composable
fun RowScope.BookmarkDeleteLabel(
    count: Int,
) {
    // Counts of zero or below pass an empty argument; a count of 3 passes "(3)".
    val text = if (count > 0)
        stringResource(
            R.string.bookmark_edit_delete,
            "($count)",
        )
    else
        stringResource(R.string.bookmark_edit_delete, "")
    Text(
        text = text,
        style = AppTheme.typography.button1,
    )
}
