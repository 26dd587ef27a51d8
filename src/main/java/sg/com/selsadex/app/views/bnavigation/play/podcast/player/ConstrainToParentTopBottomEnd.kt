/*
 * Supplies a reusable constraint block that pins a composable to the parent's top, bottom and end
 * edges, leaving its start edge free.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentTopBottomEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
