/*
 * Places a trailing element at the end of a setting row. It picks its end anchor from
 * item.resourceId and takes its vertical position from itemReference rather than from the parent.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import sg.com.selsadex.appbt.model.SettingItem

/**
 * Constraints for an element at the end of a setting row, vertically aligned with [itemReference].
 */
class SettingTrailingConstraint(
    private val endMargin: Float,
    private val parentEndMargin: Float,
    private val rightItemReference: ConstrainedLayoutReference,
    private val itemReference: ConstrainedLayoutReference,
    private val item: SettingItem
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        // With a nonzero resourceId the end sits endMargin before rightItemReference's start; with
        // 0 it goes to the parent's end with parentEndMargin instead.
        if (item.resourceId != 0) {
            it.end.linkTo(
                anchor = rightItemReference.start,
                margin = endMargin.dp
            )
        } else {
            it.end.linkTo(
                anchor = it.parent.end,
                margin = parentEndMargin.dp
            )
        }
        // Linking both edges to itemReference centres this element on that item's vertical span,
        // even when the item is shorter than the row.
        it.top.linkTo(itemReference.top)
        it.bottom.linkTo(itemReference.bottom)
    }
}
