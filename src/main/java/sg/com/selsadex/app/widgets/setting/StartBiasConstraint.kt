/*
 * Pins a composable to the parent's start, inset by bias in dp, and centres it vertically between
 * the parent's top and bottom.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class StartBiasConstraint(private val bias: Float) : (ConstrainScope) -> Unit {

    override fun invoke(it: ConstrainScope) {

        it.start.linkTo(
            anchor = it.parent.start,
            margin = bias.dp,
        )
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)

    }
}
