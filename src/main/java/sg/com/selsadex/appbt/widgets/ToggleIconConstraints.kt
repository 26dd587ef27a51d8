/*
 * Constraint lambda for an element that spans from imageIcon's end plus mediumPadding to the
 * parent's end, inset by normalPadding from both vertical parent edges.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ToggleIconConstraints(
    private val normalPadding: Dp,
    private val imageIcon: ConstrainedLayoutReference,
    private val mediumPadding: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {

        constraint.run {
            top.linkTo(parent.top, margin = normalPadding)
            bottom.linkTo(parent.bottom, margin = normalPadding)
            start.linkTo(imageIcon.end, margin = mediumPadding)
            end.linkTo(parent.end)
            // Start and end are both linked, so fillToConstraints makes the width equal that
            // horizontal span instead of the content's own width.
            width = Dimension.fillToConstraints
        }
    }

}
