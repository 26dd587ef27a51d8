/*
 * Pins a composable to the parent's end edge, inset by bias in dp, and centres it vertically by
 * linking its top and bottom to the parent's.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class EndBiasConstraint(private val bias: Float) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(
            anchor = it.parent.end,
            margin = bias.dp
        )
        it.top.linkTo(
            anchor = it.parent.top,
        )
        it.bottom.linkTo(
            anchor = it.parent.bottom
        )
    }
}
