/*
 * Places an element 20 dp in from the parent's start, centred vertically between its top and
 * bottom.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val StartConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 20.dp)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
