package sg.com.selsadex.android.card.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/** Places the bottom row between the description barrier and the parent's bottom. */
internal class ContentContainerBottomBlock(
    private val bottomDescBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    /**
     * Top and bottom are linked twice. The later linkTo sets the same anchors with bias 0, so
     * spare space goes below the row.
     */
    override fun invoke(constrain: ConstrainScope) {
        constrain.run {
            top.linkTo(bottomDescBarrier)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            // Bias 0 keeps the row right under the barrier
            linkTo(bottomDescBarrier, parent.bottom, bias = 0f)
        }
    }
}
