/*
 * Click listener that turns any click on the view it is attached to into a back-press call on
 * whichever listener was last set.
 */
package sg.com.selsadex.app.views.bookmarks

import android.view.View

class BackPressedViewCallback() : View.OnClickListener {

    /**
     * Stays null until setListener is called, so clicks before that are ignored.
     */
    private var listener: OnViewListener? = null

    override fun onClick(view: View) {
        listener?.backPressed()
    }

    fun setListener(listener: OnViewListener) {
        this.listener = listener
    }
}
