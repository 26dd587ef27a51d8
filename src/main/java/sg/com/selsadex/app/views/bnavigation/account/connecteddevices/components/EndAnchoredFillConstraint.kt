/*
 * Constraint block that spans an element vertically over the parent and horizontally from the
 * parent's start to anchor's start, so it fills the space before anchor.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EndAnchoredFillConstraint(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit =
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(anchor.start)
            // Without this the width would wrap content, and the start and end links would only
            // center it.
            width = Dimension.fillToConstraints
        }
}
