/*
 * Places an item directly below an anchor reference with their start edges aligned, as a
 * constraint block passed to constrainAs.
 */
package sg.com.selsadex.app.views.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AnchorStartTopConstraints(
    private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) =
        scope.run {
            start.linkTo(anchorRef.start)
            top.linkTo(anchorRef.bottom)
        }
}
