/*
 * Constrain block that puts a view right below bottomRef and stretches it between two vertical
 * anchors rather than between reference edges.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainFillWidthTopStartEndLayout(
    private val bottomRef: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(bottomRef.bottom)
        scope.start.linkTo(startAnchor)
        scope.end.linkTo(endAnchor)
        // The width becomes the gap between the anchors, e.g. anchors at 16dp and 344dp give a
        // 328dp-wide view.
        scope.width = Dimension.fillToConstraints
    }
}
