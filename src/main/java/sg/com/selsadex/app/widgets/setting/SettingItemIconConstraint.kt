/*
 * Places an element between a start anchor and endReference's start and centres it vertically in
 * the parent. Its start edge is chosen by the setting item, as in SettingContentConstraint.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.appbt.model.SettingItem

class SettingItemIconConstraint(
    val bias: Float,
    val endReference: ConstrainedLayoutReference,
    val endMargin: Float,
    val settingItem: SettingItem,
    val startReference: ConstrainedLayoutReference,
    val startMargin: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // bias is used as an equal dp margin at top and bottom, not as a positional bias; for
        // example, 8f keeps 8dp clear of both parent edges.
        it.bottom.linkTo(
            anchor = it.parent.bottom,
            margin = bias.dp
        )
        it.end.linkTo(
            anchor = endReference.start,
            margin = endMargin.dp
        )
        it.top.linkTo(
            anchor = it.parent.top,
            margin = bias.dp
        )

        // A nonzero iconResourceId starts the element after startReference's end, and 0 starts it
        // at the parent's start; startMargin applies in both cases.
        if (settingItem.iconResourceId != 0) {
            it.start.linkTo(
                anchor = startReference.end,
                margin = startMargin.dp
            )
        } else {
            it.start.linkTo(
                anchor = it.parent.start,
                margin = startMargin.dp
            )
        }

        // Fills the space left between the start anchor and endReference's start, so the width
        // shrinks when the start follows startReference.
        it.width = Dimension.fillToConstraints
    }
}
