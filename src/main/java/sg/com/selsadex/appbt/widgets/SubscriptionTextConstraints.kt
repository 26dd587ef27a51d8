/*
 * Constraint lambda that places an element below txtTitle and right of imageIcon, keeping
 * mediumPadding from txtTitle, imageIcon and the parent's end.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SubscriptionTextConstraints(
    private val txtTitle: ConstrainedLayoutReference,
    private val mediumPadding: Dp,
    private val imageIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constraint: ConstrainScope) {
        constraint.run {
            // Top follows the title while bottom goes to the parent, so the element sits in the
            // space left below txtTitle.
            top.linkTo(txtTitle.bottom, margin = mediumPadding)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, margin = mediumPadding)
            start.linkTo(imageIcon.end, margin = mediumPadding)
            // fillToConstraints sets the width to the span from imageIcon's end plus mediumPadding
            // to the parent's end minus mediumPadding.
            width = Dimension.fillToConstraints
        }
    }

}
