/*
 * Constraint block that links an element's top to the given horizontal anchor and its bottom to
 * its parent's bottom.
 */
package sg.com.selsadex.app.views.compose

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainTopToAnchorBottomToParent(private val topAnchor: ConstraintLayoutBaseScope.HorizontalAnchor) :
    (ConstrainScope) -> Unit {
    override fun invoke(constr: ConstrainScope) {
        constr.top.linkTo(topAnchor)
        constr.bottom.linkTo(constr.parent.bottom)
    }
}
