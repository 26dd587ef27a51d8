/*
 * Constraint lambda that insets an element from the parent's start by dimenSettingItemStart and
 * centres it vertically between the parent's top and bottom.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class SubscriptionSpacerConstraints(
    private val dimenSettingItemStart: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.run {
            start.linkTo(parent.start, margin = dimenSettingItemStart)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }

}
