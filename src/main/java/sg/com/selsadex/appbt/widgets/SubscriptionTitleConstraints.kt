/*
 * Constraint lambda that places an element mediumPadding to the right of imageIcon, between
 * txtTitle's bottom and the parent's bottom less dimen12.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SubscriptionTitleConstraints(
    private val imageIcon: ConstrainedLayoutReference,
    private val mediumPadding: Dp,
    private val txtTitle: ConstrainedLayoutReference,
    private val dimen12: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.run {
            // No end link and no width are set, so the element keeps its own width and extends
            // rightward from this start.
            start.linkTo(imageIcon.end, margin = mediumPadding)
            top.linkTo(txtTitle.bottom)
            bottom.linkTo(parent.bottom, margin = dimen12)

        }
    }

}
