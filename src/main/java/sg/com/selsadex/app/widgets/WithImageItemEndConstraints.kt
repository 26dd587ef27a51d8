/*
 * Constrain block that pins a widget normalPadding dp in from the parent end; linking both top and
 * bottom to the parent centres it vertically.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class WithImageItemEndConstraints(private val normalPadding: Float) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end, Dp(normalPadding))
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
