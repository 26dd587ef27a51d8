/*
 * Constraint lambda that places an element just before imageView, separated by tinyPadding, and
 * centres it vertically on txtTitle.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SubscriptionImageViewConstraints(
    private val imageView: ConstrainedLayoutReference,
    private val tinyPadding: Dp,
    private val txtTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.run {
            // No start link is set, so this end link alone fixes the horizontal position.
            end.linkTo(imageView.start, margin = tinyPadding)
            // Top and bottom follow txtTitle's edges rather than the parent's, which aligns the
            // element with that title.
            top.linkTo(txtTitle.top)
            bottom.linkTo(txtTitle.bottom)
        }
    }

}
