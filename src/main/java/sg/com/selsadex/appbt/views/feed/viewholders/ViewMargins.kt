package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import android.view.ViewGroup

/**
 * Sets the margins of a card's image, which its parent lays out with margin params.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        layoutParams = it
    }
}
