/*
 * Constraint block placing an element against the parent's bottom, centred horizontally between
 * start and end.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import androidx.constraintlayout.compose.ConstrainScope

val BottomConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
}
