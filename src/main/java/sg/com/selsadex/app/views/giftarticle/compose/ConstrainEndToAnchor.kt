package sg.com.selsadex.app.views.giftarticle.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Only top and end are linked. With no start link, the element sits flush against the given
 * anchor.
 */
class ConstrainEndToAnchor(private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            end.linkTo(endAnchor)
        }
    }
}
