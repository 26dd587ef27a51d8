/*
 * Constraint block, usable wherever a (ConstrainScope) -> Unit is expected, that hangs an element
 * off another reference's bottom edge and stretches it across the parent.
 */
package sg.com.selsadex.android.card.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Places the title below the category, filling the parent's width. */
internal class ContentContainerCategoryBlock(
    private val category: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.run {
            // Only the top is linked vertically, so the element sits directly under the category.
            top.linkTo(category.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The width comes from the start and end links above, so the element spans exactly the
            // parent's width.
            width = Dimension.fillToConstraints
        }
    }
}
