/*
 * Routes the epaper detail screen's input from its buttons, section tabs, search field, page pager
 * and thumbnails. Each handler first updates the DetailActivityView given at construction,
 * changing its state, page, zoom or section, and then passes the event on to an optional
 * OnDetailActivityViewListener. That listener is attached afterwards through
 * setOnDetailActivityViewListener. Until it is set, button clicks are ignored entirely, while tab,
 * empty-search, swipe and thumbnail events still update the view.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.views.callbacks

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.DetailActivityView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnBottomSheetStateListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnDetailActivityViewListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnThumbnailClickListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnViewPagerChangeListener
import sg.com.selsadex.dalvovik.models.PageSection

class DetailActivityViewCallback(private val rootView: DetailActivityView) :
    View.OnClickListener, OnThumbnailClickListener, OnBottomSheetStateListener,
    OnViewPagerChangeListener, TextView.OnEditorActionListener, TabLayout.OnTabSelectedListener {

    private var listener: OnDetailActivityViewListener? = null

    fun setOnDetailActivityViewListener(listener: OnDetailActivityViewListener) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        // The whole branch sits inside this let, so without a listener even Share and Search do
        // not change the view state.
        listener?.let { listener ->
            when (v.id) {
                R.id.btnBack -> listener.backPressed()
                R.id.btnShare -> {
                    // The view enters share state before the listener is told that share mode is
                    // on.
                    rootView.changeState(DetailActivityView.State.ShareState())
                    listener.shareMode(true)
                }
                R.id.btnSearch -> rootView.changeState(DetailActivityView.State.SearchQueryState)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // Only tabs tagged with a PageSection navigate; untagged tabs or tabs with other tag
            // types are ignored.
            if (it.tag is PageSection) {
                rootView.navigateToSection(it.tag as PageSection)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Returns true only for the search IME action, consuming it even when the query is empty; any
     * other action returns false so the default handling still runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        v?.let {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is not trimmed, so a query of only spaces counts as non-empty and is
                // sent to the listener.
                if (it.text.toString().isEmpty()) {
                    rootView.showToast(R.string.epaper_empty_query_prompt)
                } else {
                    listener?.searchQuery(it.text.toString())
                }
                return true
            }
        }
        return false
    }

    override fun drawerExpanded() {

    }

    override fun drawerHidden() {

    }

    /**
     * The view and the listener are both told about the same page index, with the view updated
     * first.
     */
    override fun viewPagerSwiped(position: Int) {
        rootView.setCurrentPage(position)
        listener?.pageSelected(position)
    }

    override fun imageClicked(position: Int) {
        rootView.setCurrentPage(position)
        // Choosing a thumbnail also resets the page zoom to ZOOMED_OUT before the listener hears
        // of it.
        rootView.toggleZoom(DetailActivityView.ZOOM.ZOOMED_OUT)
        listener?.thumbnailSelected(position)
    }

}
