/*
 * Constraint block that pins an element's top and end edges to its parent's top and end.
 */
package sg.com.selsadex.app.views.compose

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopEndToParent: ((ConstrainScope) -> Unit) {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.end.linkTo(p1.parent.end)
    }
}
