/*
 * Reusable constraint block that pins the element's top to the given reference's top and its end
 * to the parent's end.
 */
package sg.com.selsadex.app.views.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopToReference(val reference: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(reference.top)
            end.linkTo(parent.end)
        }
    }
}
