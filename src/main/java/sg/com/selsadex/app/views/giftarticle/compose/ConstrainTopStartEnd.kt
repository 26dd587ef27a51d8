/*
 * Constrain block that puts a view flush below bottomRef and links its start and end to two
 * vertical anchors, leaving width unset.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainTopStartEnd(
    private val bottomRef: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(bottomRef.bottom)
        scope.start.linkTo(startAnchor)
        // Width stays wrap content, so the view is centred between the anchors.
        scope.end.linkTo(endAnchor)
    }
}
