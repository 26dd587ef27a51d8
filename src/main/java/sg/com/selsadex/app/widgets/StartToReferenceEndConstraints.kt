/*
 * Constrains an element between the reference's end and the parent's end, with no margins, and
 * centres it vertically in the parent.
 */
package sg.com.selsadex.app.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartToReferenceEndConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            start.linkTo(reference.end)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // This links top and bottom to the parent again, which matches the two links above it.
            centerVerticallyTo(parent)
        }
    }
}
