/*
 * Lays out the content area of a setting row. It sits topMargin below the element tracked by
 * itemRef, reaches down to the parent's bottom and across to the parent's end, and starts at a
 * point that depends on the setting item.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.appbt.model.SettingItem

class SettingContentConstraint(
    val topMargin: Float,
    val sideMargin: Float,
    val itemRef: ConstrainedLayoutReference,
    val endReference: ConstrainedLayoutReference,
    val settingItem: SettingItem
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.bottom.linkTo(anchor = it.parent.bottom)
        it.end.linkTo(
            anchor = it.parent.end,
            margin = sideMargin.dp
        )
        it.top.linkTo(
            anchor = itemRef.bottom,
            margin = topMargin.dp
        )

        // A nonzero iconResourceId puts the start after endReference's end, and 0 puts it at the
        // parent's start; sideMargin applies either way.
        if (settingItem.iconResourceId != 0) {
            it.start.linkTo(
                anchor = endReference.end,
                margin = sideMargin.dp
            )
        } else {
            it.start.linkTo(
                anchor = it.parent.start,
                margin = sideMargin.dp
            )
        }

        // The width is the exact span between the chosen start link and the end link minus
        // margins, so it changes with the branch above.
        it.width = Dimension.fillToConstraints
    }
}
