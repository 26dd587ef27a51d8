/*
 * Anchors a composable at the parent's start, inset by dimenSettingItemStart, and centres it
 * vertically between the parent's top and bottom, which have no margins.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal class SubscriptionStartConstraints(
    private val dimenSettingItemStart : Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(
            anchor = p1.parent.start,
            margin = dimenSettingItemStart
        )
        p1.top.linkTo(
            anchor = p1.parent.top
        )
        p1.bottom.linkTo(
            anchor = p1.parent.bottom
        )
    }
}
