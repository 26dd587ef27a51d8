package sg.com.selsadex.android.card.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Pins the category to the top of the parent, spanning start to end. */
internal class ContentContainerTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top)
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        // Wraps the content, but never grows past the parent's start and end links.
        constrain.width = Dimension.preferredWrapContent
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller as a receiver block.
         */
        val topConstraintBlock: ConstrainScope.() -> Unit = ContentContainerTopConstraint()
    }
}
