/*
 * Constraint block that places a child below txtTitle, after imageIcon, and stretched to the
 * parent's end, with its bottom held to the parent.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ToggleItemTitleLayout(
    private val dimen16: Dp,
    private val mediumPadding: Dp,
    private val txtTitle: ConstrainedLayoutReference,
    private val imageIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(txtTitle.bottom, margin = dimen16)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, margin = mediumPadding)
            start.linkTo(imageIcon.end, margin = mediumPadding)
            // fillToConstraints sets the width to the span from imageIcon.end to parent.end minus
            // both mediumPadding margins.
            width = Dimension.fillToConstraints
        }
    }
}
