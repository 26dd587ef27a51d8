/*
 * Constrain block that sets a view's top 24dp below bottomRef's bottom and its start on
 * startAnchor; with no end link or width, it keeps its content width.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainTopMarginStart(
    private val bottomRef: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(bottomRef.bottom, margin = 24.dp)
        scope.start.linkTo(startAnchor)
    }
}
