package sg.com.selsadex.app.views.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints that link the start to the parent's start with a 20dp margin,
 * the top to the parent's top and the bottom to the bottom of [bottomAnchor],
 * filling the height in between.
 *
 * @param bottomAnchor
 * The [ConstrainedLayoutReference] whose bottom edge the bottom is linked to.
 */
class FillHeightConstraints(
    private val bottomAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start, margin = 20.dp)
        top.linkTo(parent.top)
        bottom.linkTo(bottomAnchor.bottom)
        // Without fillToConstraints, the top and bottom links would only position the content.
        // With it, the height spans from the parent's top to bottomAnchor's bottom.
        height = Dimension.fillToConstraints
    }
}
