/*
 * Constraint block that fits a child between a start anchor and txtMessage, with normalPadding
 * above and below it inside the parent.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import sg.com.selsadex.appbt.model.SettingItem

private class WithImageItemMessageLayout(
    private val normalPadding: Dp,
    private val txtMessage: ConstrainedLayoutReference,
    private val mediumPadding: Dp,
    private val data: SettingItem,
    private val imageIcon: ConstrainedLayoutReference,
    private val dimenSettingItemStart: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            bottom.linkTo(parent.bottom, margin = normalPadding)
            // Tying the end to txtMessage.start gives the child only the room left of that
            // element.
            end.linkTo(txtMessage.start, margin = mediumPadding)
            // A nonzero iconResourceId starts the child after imageIcon. With 0 it starts at the
            // parent's start. The dimenSettingItemStart margin applies in both cases.
            if (data.iconResourceId != 0) {
                start.linkTo(imageIcon.end, margin = dimenSettingItemStart)
            } else {
                start.linkTo(parent.start, margin = dimenSettingItemStart)
            }
            top.linkTo(parent.top, margin = normalPadding)
            width = Dimension.fillToConstraints
        }
    }
}
