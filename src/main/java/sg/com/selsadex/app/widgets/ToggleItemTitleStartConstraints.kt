/*
 * Constrain block that puts a widget dimen16 dp below txtTitle and flush with the parent start;
 * with no end or bottom link, width stays at its default.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ToggleItemTitleStartConstraints(private val txtTitle: ConstrainedLayoutReference, private val dimen16: Float) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(this.txtTitle.bottom, Dp(dimen16))
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
