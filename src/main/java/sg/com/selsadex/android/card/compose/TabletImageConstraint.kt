/*
 * Links the tablet card image to the parent's top, start and bottom edges, using a caller-supplied
 * width and a preferred wrap-content height. Because it has no end link, the image sits at the
 * start side.
 */
package sg.com.selsadex.android.card.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private class TabletImageConstraint(
    private val imagePercentageWidth: Dimension
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.width = imagePercentageWidth
        constrainAs.height = Dimension.preferredWrapContent
    }
}
