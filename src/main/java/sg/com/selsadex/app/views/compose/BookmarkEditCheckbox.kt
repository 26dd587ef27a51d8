/*
 * Draws a themed checkbox inside a caller's ConstraintLayout, pinned to the parent's start and
 * vertically aligned with a label reference. invoke builds the constraint block, applies it with
 * padding to the checkbox reference, and reports toggles through the callback.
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

internal class BookmarkEditCheckbox(
    private val constraintScope: ConstraintLayoutScope,
    private val checkboxReference: ConstrainedLayoutReference,
    private val labelReference: ConstrainedLayoutReference,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Keyed on labelReference, so the constraint block is rebuilt only when the label
        // reference changes.
        val constraints = remember(labelReference) {
            CheckboxStartConstraints(labelReference)
        }
        val modifier = with(constraintScope) {
            Modifier
                .padding(start = 20.dp, end = 8.dp)
                .constrainAs(
                    checkboxReference,
                    constrainBlock = constraints
                )
        }
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChange(!checked) },
            modifier,
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.colors.zaobao.controlBrandPrimary,
                uncheckedColor = AppTheme.colors.zaobao.controlPrimary,
                checkmarkColor = AppTheme.colors.zaobao.iconOnDark
            )
        )
    }
}
