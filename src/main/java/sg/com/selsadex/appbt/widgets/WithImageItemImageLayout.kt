/*
 * Constraint block that centers a child on txtTitle's height and picks its end anchor from data.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import sg.com.selsadex.appbt.model.SettingItem

private class WithImageItemImageLayout(
    private val tinyPadding: Dp,
    private val dimen28: Dp,
    private val imageView: ConstrainedLayoutReference,
    private val txtTitle: ConstrainedLayoutReference,
    private val data: SettingItem
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // With a nonzero resourceId the child ends just before imageView, tinyPadding apart.
            // With 0 it ends at the parent's end, inset by dimen28.
            if (data.resourceId != 0) {
                end.linkTo(imageView.start, margin = tinyPadding)
            } else {
                end.linkTo(parent.end, margin = dimen28)
            }
            top.linkTo(txtTitle.top)
            bottom.linkTo(txtTitle.bottom)
        }
    }
}
