/*
 * Positions a bookmark label between optional start and end neighbours, 16dp below the parent top,
 * and stretches its width to fill the span its links leave.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BookmarkLabelConstraints(
    private val indented: Boolean,
    private val startRef: ConstrainedLayoutReference,
    private val text: String?,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        // Indented labels sit right after startRef with no gap; otherwise they start 20dp from the
        // parent edge.
        scope.start.linkTo(
            if (indented) startRef.end else scope.parent.start,
            margin = if (indented) 0.dp else 20.dp,
        )
        scope.top.linkTo(scope.parent.top, margin = 16.dp)
        // With null or empty text the label ends 20dp before the parent end; otherwise it stops
        // exactly at endRef's start.
        scope.end.linkTo(
            if (text.isNullOrEmpty()) {
                scope.parent.end
            } else {
                endRef.start
            },
            margin =
            if (text.isNullOrEmpty()) {
                20.dp
            } else {
                0.dp
            },
        )
        scope.width = Dimension.fillToConstraints
    }
}
