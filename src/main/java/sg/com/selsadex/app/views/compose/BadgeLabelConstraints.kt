/*
 * Constrains a badge for a Compose ConstraintLayout. Because the class is a (ConstrainScope) ->
 * Unit, an instance can be passed wherever a constrain lambda is expected. The badge sits 38dp
 * from the parent's start and 4dp below aboveAnchor, and its width fills the space between its
 * start and end constraints.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BadgeLabelConstraints(
    private val aboveAnchor: ConstrainedLayoutReference,
    private val text: String?,
    private val textAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 38.dp)
        scope.top.linkTo(aboveAnchor.bottom, margin = 4.dp)
        // With null or empty text the end goes to the parent's end with a 20dp margin. Otherwise
        // it meets the start of textAnchor with no margin.
        scope.end.linkTo(
            anchor = if (text.isNullOrEmpty()) scope.parent.end else textAnchor.start,
            margin = if (text.isNullOrEmpty()) 20.dp else 0.dp,
        )
        scope.width = Dimension.fillToConstraints
    }
}
