/*
 * Links all four sides to the parent, so these links alone centre the element on both axes.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import androidx.constraintlayout.compose.ConstrainScope

val FillConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
