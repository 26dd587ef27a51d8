/*
 * Supplies a reusable constraint block that pins a composable to the parent's start, end and
 * bottom, and stretches its width to fill the span between start and end.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainToParentHorizontalBottom : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
