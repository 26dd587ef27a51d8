/*
 * A single shared constraint that pins a composable to the parent's start with no margin and
 * centres it vertically between the parent's top and bottom.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.constraintlayout.compose.ConstrainScope

object ParentStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(
            anchor = it.parent.start,
        )
        it.top.linkTo(
            anchor = it.parent.top,
        )
        it.bottom.linkTo(
            anchor = it.parent.bottom
        )
    }
}
