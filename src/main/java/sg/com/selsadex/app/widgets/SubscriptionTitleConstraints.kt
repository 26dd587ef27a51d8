/*
 * Positions a composable to the right of imageIcon, below the txtTitle reference, and above the
 * parent's bottom with a dimen12 gap.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubscriptionTitleConstraints(
    private val mediumPadding : Dp,
    private val dimen12 : Dp,
    private val imageIcon : ConstrainedLayoutReference,
    private val txtTitle : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(
            anchor = imageIcon.end,
            margin = mediumPadding
        )

        // The top anchor is txtTitle.bottom, and the bottom is linked to the parent, so the
        // composable sits in the space between those two edges.
        p1.top.linkTo(
            anchor = txtTitle.bottom
        )

        p1.bottom.linkTo(
            anchor = p1.parent.bottom,
            margin = dimen12
        )
    }
}
