/*
 * Constraint lambda that pins an element to the parent's start and centres it vertically.
 */
package sg.com.selsadex.appbt.widgets

import androidx.constraintlayout.compose.ConstrainScope

class ToggleLayoutConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constraint: ConstrainScope) {
        constraint.run {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }

    companion object {
        /**
         * Holds no state, so this one instance can be reused.
         */
        val toggleLayoutConstraints = ToggleLayoutConstraints()
    }
}
