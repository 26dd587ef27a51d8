/*
 * Pins the mobile card image to all four parent edges, fills the parent's width, and prefers
 * wrap-content height within the vertical links. The shared stateless INSTANCE is passed to
 * constrainAs.
 */
package sg.com.selsadex.android.card.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class MobileImageConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.preferredWrapContent
    }

    companion object {
        val INSTANCE: MobileImageConstraint = MobileImageConstraint()
    }
}
