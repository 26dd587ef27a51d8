/*
 * Places an element 8dp before the reference's start and centres it vertically in the parent. Its
 * start is left unlinked, so only the end position is fixed.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndToReferenceStartSpacedConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            end.linkTo(reference.start, margin = 8.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
