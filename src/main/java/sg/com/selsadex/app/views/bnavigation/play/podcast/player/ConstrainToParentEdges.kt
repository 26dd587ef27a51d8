/*
 * Supplies a reusable ConstraintLayout constraint block that pins a composable's top, bottom,
 * start and end edges to the matching edges of its parent.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentEdges : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
