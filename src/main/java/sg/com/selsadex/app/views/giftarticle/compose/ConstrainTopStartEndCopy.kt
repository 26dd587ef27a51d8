/*
 * Constrain block with the same links as ConstrainTopStartEnd: top to bottomRef's bottom, start
 * and end to the two anchors, and width left unchanged.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainTopStartEndCopy(
    private val bottomRef: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // No margin is given, so the top sits exactly on bottomRef's bottom.
        scope.top.linkTo(bottomRef.bottom)
        scope.start.linkTo(startAnchor)
        scope.end.linkTo(endAnchor)
    }
}
