/*
 * Scroll listener for a NestedScrollView; onScrollChange has an empty body, so scroll events
 * trigger nothing.
 */
package sg.com.selsadex.appbt.views.details.listeners

import android.content.Context
import androidx.core.widget.NestedScrollView

class ScrollChangedListener(context: Context) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }
}
