/*
 * Pins a composable to the parent's start and centres it vertically, with no margins.
 */
package sg.com.selsadex.app.widgets

import androidx.constraintlayout.compose.ConstrainScope

internal class ToggleItemStartTopBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.start.linkTo(
            anchor = constraintScope.parent.start
        )

        constraintScope.top.linkTo(
            anchor = constraintScope.parent.top
        )

        constraintScope.bottom.linkTo(
            anchor = constraintScope.parent.bottom
        )
    }

    companion object {
        /**
         * One shared instance, typed as a ConstrainScope receiver lambda so it can be used
         * wherever that block type is expected.
         */
        val startTopBottomConstraints : ConstrainScope.() -> Unit =
            ToggleItemStartTopBottomConstraints()
    }
}
