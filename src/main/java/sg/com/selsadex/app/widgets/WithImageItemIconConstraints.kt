/*
 * Constrain block for a leading widget set dimenSettingItemStart dp from the parent start, with
 * top and bottom tied to the parent so it sits vertically centred.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class WithImageItemIconConstraints(private val dimenSettingItemStart: Float) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, Dp(dimenSettingItemStart))
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
