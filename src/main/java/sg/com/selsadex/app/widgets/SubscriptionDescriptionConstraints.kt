/*
 * Lays out a composable below txtTitle and to the right of imageIcon, stretching to the parent's
 * end and anchored to the parent's bottom.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SubscriptionDescriptionConstraints(
    private val txtTitle : ConstrainedLayoutReference,
    private val mediumPadding : Dp,
    private val imageIcon : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(
            anchor = txtTitle.bottom,
            margin = mediumPadding
        )
        // The bottom link has no margin, while the other three edges all use mediumPadding.
        p1.bottom.linkTo(
            anchor = p1.parent.bottom
        )
        p1.end.linkTo(
            anchor = p1.parent.end,
            margin = mediumPadding
        )
        p1.start.linkTo(
            anchor = imageIcon.end,
            margin = mediumPadding
        )
        // fillToConstraints sets the width to the span from imageIcon's end plus mediumPadding to
        // the parent's end minus mediumPadding.
        p1.width = Dimension.fillToConstraints
    }
}
