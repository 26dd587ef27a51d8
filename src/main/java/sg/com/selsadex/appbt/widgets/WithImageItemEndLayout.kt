/*
 * Constraint block that pins a child to the parent's end, inset by normalPadding.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

private class WithImageItemEndLayout(
    private val normalPadding: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // Linking both top and bottom to the parent centers the child vertically.
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, margin = normalPadding)
            top.linkTo(parent.top)
        }
    }
}
