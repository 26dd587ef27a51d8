/*
 * Turns a view click into a back-press callback; clicks before setListener are ignored.
 */
package sg.com.selsadex.appbt.views.bookmarks

import android.view.View

class BackPressedViewCallback : View.OnClickListener {
    private var listener: OnViewListener? = null

    override fun onClick(view: View) {
        listener?.backPressed()
    }

    fun setListener(listener: OnViewListener) {
        this.listener = listener
    }

}
