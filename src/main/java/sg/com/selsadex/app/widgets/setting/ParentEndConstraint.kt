/*
 * A single shared constraint that pins a composable to the parent's end with no margin and centres
 * it vertically between the parent's top and bottom.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.constraintlayout.compose.ConstrainScope

object ParentEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(
            anchor = it.parent.end,
        )
        it.top.linkTo(
            anchor = it.parent.top,
        )
        it.bottom.linkTo(
            anchor = it.parent.bottom
        )
    }
}
