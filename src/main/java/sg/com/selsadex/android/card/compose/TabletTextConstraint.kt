/*
 * Places the tablet card text between the end of the given image reference and the parent's end,
 * spanning from the parent's top to its bottom. Both width and height fill that region.
 */
package sg.com.selsadex.android.card.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class TabletTextConstraint(
    private val image: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        // The start links to the image's end, not the parent's start, so the text sits beside the
        // image and not over it.
        constrainAs.start.linkTo(image.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.fillToConstraints
    }
}
