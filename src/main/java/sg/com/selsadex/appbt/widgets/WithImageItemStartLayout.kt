/*
 * Constraint block that places a child at the parent's start, inset by dimenSettingItemStart, and
 * centers it vertically by linking its top and bottom to the parent.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

private class WithImageItemStartLayout(private val dimenSettingItemStart: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            start.linkTo(parent.start, margin = dimenSettingItemStart)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
