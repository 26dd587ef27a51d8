/*
 * Links the mobile card's content area to the parent's start, end and bottom edges, and lets its
 * width and height fill whatever space those links allow. A single stateless INSTANCE serves as
 * the constrainAs block.
 */
package sg.com.selsadex.android.card.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class MobileContentConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.fillToConstraints
    }

    companion object {
        val INSTANCE: MobileContentConstraint = MobileContentConstraint()
    }
}
