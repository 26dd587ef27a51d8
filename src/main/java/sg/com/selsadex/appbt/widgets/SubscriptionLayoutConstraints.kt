/*
 * Constraint lambda that centres an element vertically in its parent and pins it to the parent's
 * end, leaving its start unconstrained.
 */
package sg.com.selsadex.appbt.widgets

import androidx.constraintlayout.compose.ConstrainScope

class SubscriptionLayoutConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.run {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
