/*
 * Constrain block that places a view directly below anchorRef, starting at anchorRef's start and
 * ending at endRef's end, with its width stretched across that span.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainFillWidthTopStartEnd(
    private val anchorRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.bottom)
        scope.start.linkTo(anchorRef.start)
        scope.end.linkTo(endRef.end)
        // Without this the width would wrap its content.
        scope.width = Dimension.fillToConstraints
    }
}
