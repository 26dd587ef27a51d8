/*
 * Renders the action bar shown while editing bookmarks, with a select-all checkbox and label on
 * the left and a delete button on the right, placed by ConstraintLayout. It holds no state of its
 * own: the caller supplies isAllSelected and deleteCount, receives toggles through
 * onSelectAllClicked and delete requests through deleteBookmark, and must recompose it with
 * updated values. A preview renders it with default values on phone and tablet configurations.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun BookmarkEditActionBar(
    onSelectAllClicked: (Boolean) -> Unit,
    deleteBookmark: () -> Unit,
    modifier: Modifier = Modifier,
    isAllSelected: Boolean = false,
    deleteCount: Int = 0
) {
    ConstraintLayout(
        modifier = modifier
            .height(54.dp)
            .fillMaxWidth()
            .background(AppTheme.colors.getBackgroundPrimaryColor())
    ) {
        // The checkbox and label references both go to BookmarkEditCheckbox, and the label is then
        // constrained to the checkbox's end, so the three items line up in one row.
        val (checkbox, selectAllTextView, deleteButtonView) = createRefs()

        // The divider has no constraints, so it sits at the layout's top-start corner as a line
        // along the top edge.
        HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.getDividerPrimaryColor())

        // Drop the minimum touch target size so the checkbox keeps its own size
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides 0.dp,
        ) {
            // The result of this call is invoked right away inside the provider, so the 0.dp
            // minimum size applies to what it draws.
            BookmarkEditCheckbox(
                constraintScope = this@ConstraintLayout,
                checkboxReference = checkbox,
                labelReference = selectAllTextView,
                checked = isAllSelected,
                onCheckedChange = onSelectAllClicked
            )()
        }
        // A tap sends the negation of the current value, so true sends false. If the caller does
        // not update isAllSelected, every later tap sends the same value again.
        Text(
            modifier = Modifier
                .clickable(onClick = { onSelectAllClicked(!isAllSelected) })
                .constrainAs(selectAllTextView) {
                    start.linkTo(checkbox.end)
                    centerVerticallyTo(parent)
                },
            text = stringResource(R.string.bookmark_edit_select_all),
            style = AppTheme.typography.body2.copy(color = AppTheme.colors.getTextPrimaryColor()),
            textAlign = TextAlign.Start
        )

        // The button is never disabled. With deleteCount 0 it is drawn at 0.4 alpha and onClick
        // ignores the tap, so deleteBookmark runs only when the count is above zero.
        OutlinedButton(
            modifier = Modifier
                .padding(end = 20.dp)
                .alpha(if (deleteCount > 0) 1f else 0.4f)
                .height(30.dp)
                .constrainAs(deleteButtonView) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            onClick = { if (deleteCount > 0) deleteBookmark() },
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.Transparent,
                contentColor = AppTheme.colors.zaobao.buttonAlert
            ),
            border = BorderStroke(1.dp, AppTheme.colors.zaobao.buttonAlert),
            contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
        ) {
            BookmarkDeleteLabel(count = deleteCount)
        }
    }

}

@PhonePreviews
@TabletPreviews
@Composable
fun PreviewBookmarkEditActionBar() {
    AppTheme {
        // The defaults give an unchecked box and a count of 0, so the preview shows the dimmed
        // delete button.
        BookmarkEditActionBar(onSelectAllClicked = {}, deleteBookmark = {})
    }
}
