/*
 * Listens for swipe actions and, when a continuous swipe opens in direction 1, runs the bookmark
 * callback, then closes the view's swipe layout again.
 */
package sg.com.selsadex.android.card.views.swipelayout

import android.view.View
import sg.com.selsadex.android.card.compose.getSwipeLayout

internal class SwipeListener(
    private val view: View,
    private val onBookmarkClick: () -> Unit
) : SwipeLayout.SwipeActionsListener {
    override fun onOpen(direction: Int, isContinuous: Boolean) {
        if (direction == 1 && isContinuous) {
            onBookmarkClick()
            getSwipeLayout(view).close()
        }
    }

    override fun onClose() {

    }
}
