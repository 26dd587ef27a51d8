/*
 * Links an item's start to the parent, its top to topRef's top and its bottom to bottomRef's
 * bottom, so it is centred vertically across that span.
 */
package sg.com.selsadex.app.views.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LinkTopAndBottomConstraints(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(topRef.top)
        scope.bottom.linkTo(bottomRef.bottom)
    }
}
