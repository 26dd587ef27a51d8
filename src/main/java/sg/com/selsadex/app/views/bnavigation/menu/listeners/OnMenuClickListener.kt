package sg.com.selsadex.app.views.bnavigation.menu.listeners

import android.view.View

/**
 * Handles clicks on menu items; the clicked view may be null.
 */
interface OnMenuClickListener {

    /**
     * Clicked on an item
     */
    fun onClick(v: View?)
}
