package sg.com.selsadex.app.views.giftarticle.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A function type, so it can be passed straight to constrainAs and reuse the anchor reference.
 */
class ConstrainEndToReference(private val anchorRef: ConstrainedLayoutReference):(ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Top and bottom both link to the parent, which centres the element vertically.
            // Horizontally it spans from the parent start to the anchor's start.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(anchorRef.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
