/*
 * Constraint block that holds an element between a reference's bottom edge and a horizontal
 * barrier. It stretches the element across the parent and lets its height wrap within that
 * vertical gap.
 */
package sg.com.selsadex.android.card.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Places the description between the title and the bottom description barrier. */
internal class ContentContainerTitleBlock(
    private val title: ConstrainedLayoutReference,
    private val bottomDescBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.run {
            top.linkTo(title.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Linking the bottom to the barrier bounds the element vertically between the title
            // and the barrier.
            bottom.linkTo(bottomDescBarrier)
            width = Dimension.fillToConstraints
            // preferredWrapContent wraps the content but shrinks it to fit when the gap between
            // title.bottom and the barrier is smaller.
            height = Dimension.preferredWrapContent
        }
    }
}
