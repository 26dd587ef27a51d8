/*
 * Constraint block that pins a child to the parent's start, dimen16 below txtTitle; bottom and end
 * are left unlinked, so the child keeps its measured size.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ToggleItemTitleStart (
    private val txtTitle: ConstrainedLayoutReference,
    private val dimen16: Dp,
): (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(txtTitle.bottom, margin = dimen16)
            start.linkTo(parent.start)
        }
    }
}
