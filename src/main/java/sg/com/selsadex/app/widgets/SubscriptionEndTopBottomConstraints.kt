/*
 * Pins a composable to the parent's end and centres it vertically by linking top and bottom to the
 * parent, with no margins.
 */
package sg.com.selsadex.app.widgets

import androidx.constraintlayout.compose.ConstrainScope

internal class SubscriptionEndTopBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(
            anchor = constrainScope.parent.end
        )

        constrainScope.top.linkTo(
            anchor = constrainScope.parent.top
        )

        constrainScope.bottom.linkTo(
            anchor = constrainScope.parent.bottom
        )
    }

    companion object {
        /**
         * One shared instance, typed as a ConstrainScope receiver lambda so it can be passed
         * wherever that block type is expected.
         */
        val startEndTopBottomConstraints : ConstrainScope.() -> Unit =
            SubscriptionEndTopBottomConstraints()
    }
}
