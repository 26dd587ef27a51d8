package sg.com.selsadex.app.views.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints that align to the parent layout's start and top edges,
 * with a 38dp start margin and an 8dp top margin.
 */
object TopStartConstraints : (ConstrainScope) -> Unit {
    /**
     * Holds no state, so this one object is reused for every reference it constrains.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(anchor = parent.start, margin = 38.dp)
        top.linkTo(anchor = parent.top, margin = 8.dp)
    }
}
