/*
 * Pins an element 8dp in from the parent's end and centres it vertically by linking both its top
 * and bottom to the parent.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object EndToParentEndSpacedConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            end.linkTo(parent.end, margin = 8.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
