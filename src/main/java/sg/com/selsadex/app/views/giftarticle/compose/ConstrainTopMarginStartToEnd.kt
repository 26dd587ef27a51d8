/*
 * Constrain block that places a view 24dp below bottomRef, starting 10dp past startRef's end and
 * bounded at the end by endAnchor.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainTopMarginStartToEnd(
    private val bottomRef: ConstrainedLayoutReference,
    private val startRef: ConstrainedLayoutReference,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(bottomRef.bottom, margin = 24.dp)
        // E.g. startRef ending at 80dp puts this view's start at 90dp.
        scope.start.linkTo(startRef.end, margin = 10.dp)
        scope.end.linkTo(endAnchor)
    }
}
