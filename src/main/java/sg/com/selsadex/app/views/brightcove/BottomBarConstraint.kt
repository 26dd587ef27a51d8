/*
 * Anchors a composable to its parent's bottom edge and spans it from the parent's start to end.
 */
package sg.com.selsadex.app.views.brightcove

import androidx.constraintlayout.compose.ConstrainScope

object BottomBarConstraint : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
