/*
 * Draws the selection checkbox of a bookmark listing card inside a ConstraintLayout, using brand
 * control colours from the theme. Its placement comes from LinkTopAndBottomConstraints: parent
 * start, spanning from topRef's top to bottomRef's bottom. A toggle is forwarded as the card index
 * alone.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import sg.com.selsadex.theme.AppTheme

@Composable
fun ConstraintLayoutScope.BookmarkListingCardCheckbox(
    checkboxRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    bottomRef: ConstrainedLayoutReference,
    checked: Boolean,
    index: Int,
    onCheckedChange: (Int) -> Unit,
) {
    // Keyed on both references, so the constraint object is rebuilt only when either one changes,
    // not on every recomposition.
    val constraints = remember(topRef, bottomRef) {
        LinkTopAndBottomConstraints(topRef, bottomRef)
    }
    // Padding comes before constrainAs, so the 20dp start and 8dp end gaps are inside the
    // constrained bounds.
    val modifier =
        Modifier
            .padding(
                start = 20.dp, top = 0.dp, end = 8.dp, bottom = 0.dp,
            )
            .constrainAs(
                checkboxRef,
                constraints,
            )
    val colors = CheckboxDefaults.colors(
        checkedColor = AppTheme.colors.zaobao.controlBrandPrimary,
        uncheckedColor = AppTheme.colors.zaobao.controlPrimary,
        checkmarkColor = AppTheme.colors.zaobao.iconOnDark,
    )
    // Reports the card position instead of the new checked state
    val checkedChangeCallback = remember(onCheckedChange, index) {
        { _: Boolean -> onCheckedChange(index) }
    }
    Checkbox(
        checked = checked,
        onCheckedChange = checkedChangeCallback,
        modifier = modifier,
        colors = colors,
    )
}
