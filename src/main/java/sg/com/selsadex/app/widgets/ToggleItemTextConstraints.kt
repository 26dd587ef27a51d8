/*
 * Lays out a composable to the right of imageIcon, with normalPadding between it and the parent's
 * top and bottom.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ToggleItemTextConstraints(
    private val imageIcon : ConstrainedLayoutReference,
    private val normalPadding : Dp,
    private val mediumPadding : Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        // Top and bottom both use normalPadding, so the vertical gap to the parent is the same on
        // each side.
        constraintScope.bottom.linkTo(
            anchor = constraintScope.parent.bottom,
            margin = normalPadding
        )
        // The mediumPadding start margin sets the gap from the icon's end edge.
        constraintScope.start.linkTo(
            anchor = imageIcon.end,
            margin = mediumPadding
        )
        constraintScope.top.linkTo(
            anchor = constraintScope.parent.top,
            margin = normalPadding
        )
        constraintScope.width = Dimension.fillToConstraints
    }
}
