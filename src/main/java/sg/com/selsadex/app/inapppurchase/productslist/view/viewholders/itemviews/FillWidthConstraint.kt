package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Links the constrained composable's start and end to the given anchors
 * and makes it fill the width between them.
 */
class FillWidthConstraint(
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(startAnchor)
            end.linkTo(endAnchor)
            // fillToConstraints sizes the width to the span between the two linked anchors. Both
            // links must be set first, or there is no span to fill.
            width = Dimension.fillToConstraints
        }
    }

}
