/*
 * Constraint block that starts an element at startReference's end, aligns its top with
 * startReference, and ends it at endReference's end, using a wrap-content width that the
 * constraints may shrink.
 */
package sg.com.selsadex.app.views.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainStartEndLink(
    private val startReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit) {
    override fun invoke(p1: ConstrainScope) {

        p1.start.linkTo(startReference.end)
        p1.top.linkTo(startReference.top)
        p1.end.linkTo(endReference.end)
        p1.width = Dimension.preferredWrapContent
    }
}
