/*
 * Places an element 20 dp in from the parent's end, centred vertically between its top and bottom.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val EndConstraints: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end, 20.dp)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
