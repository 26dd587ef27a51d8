/*
 * Routes clicks on the search, cancel and back buttons and the keyboard's search action to an
 * OnViewListener. Until setViewListener is called the listener is null, so these events reach
 * nobody.
 */
package sg.com.selsadex.app.views.search.listeners

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import sg.com.selsadex.app.R

class SearchViewCallback : View.OnClickListener, TextView.OnEditorActionListener {

    private var viewListener: OnViewListener? = null

    override fun onClick(view: View) {
        // Clicks on views with any other id are ignored.
        when(view.id) {
            R.id.btnSearch -> {
                viewListener?.searchPressed()
            }

            R.id.btnCancel -> {
                viewListener?.cancelSearch()
            }

            R.id.btnBack -> {
                viewListener?.backPressed()
            }

        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewListener?.searchPressed()
            // Returning true marks the search action as handled; any other action returns false so
            // the text view keeps its default handling.
            return true
        }
        return false
    }


    fun setViewListener(listener: OnViewListener) {
        this.viewListener = listener
    }
}
