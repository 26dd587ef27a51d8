/*
 * Places a composable just before the imageView reference, separated by tinyPadding, and aligns it
 * vertically with txtTitle.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubscriptionImageViewConstraints(
    private val imageView : ConstrainedLayoutReference,
    private val tinyPadding : Dp,
    private val txtTitle : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(
            anchor = imageView.start,
            margin = tinyPadding
        )
        // Linking both top and bottom to txtTitle centres it on the title's height, not on the
        // parent's.
        p1.top.linkTo(
            anchor = txtTitle.top
        )
        p1.bottom.linkTo(
            anchor = txtTitle.bottom
        )
    }
}
