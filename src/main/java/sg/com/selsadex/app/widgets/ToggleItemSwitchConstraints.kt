/*
 * Places a composable at the parent's end, inset by mediumPadding, and centres it vertically by
 * linking top and bottom to the parent without margins.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal class ToggleItemSwitchConstraints(
    private val mediumPadding: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.bottom.linkTo(
            anchor = constraintScope.parent.bottom
        )
        constraintScope.end.linkTo(
            anchor = constraintScope.parent.end,
            margin = mediumPadding
        )
        constraintScope.top.linkTo(
            anchor = constraintScope.parent.top
        )
    }
}
