package sg.com.selsadex.app.views.giftarticle.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainBetweenAnchors(
    private val anchorRef: ConstrainedLayoutReference,
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor
) :(ConstrainScope) -> Unit {
    /**
     * Places the element just below anchorRef and centres it between the two vertical anchors.
     * With no bottom link, its height follows its content.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchorRef.bottom)
            start.linkTo(startAnchor)
            end.linkTo(endAnchor)
        }
    }
}
