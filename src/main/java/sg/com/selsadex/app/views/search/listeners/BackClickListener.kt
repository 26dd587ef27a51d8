/*
 * Closes the given activity whenever the view this listener is attached to is clicked.
 */
package sg.com.selsadex.app.views.search.listeners

import android.view.View
import sg.com.selsadex.app.base.BaseActivity

class BackClickListener(private val activity: BaseActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
