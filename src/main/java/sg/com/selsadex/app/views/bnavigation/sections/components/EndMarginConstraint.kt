package sg.com.selsadex.app.views.bnavigation.sections.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centers a view vertically in its parent and links its end to the parent's end with [endMargin] dp.
 */
class EndMarginConstraint(private val endMargin: Float) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // endMargin is read as dp, so 16f becomes 16.dp on any screen density.
            end.linkTo(parent.end, margin = endMargin.dp)
        }
    }
}
