package sg.com.selsadex.app.views.customs

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull to refresh around the article and browser pages: the listener is told on a pull or on
 * [refresh], and [finishRefresh] takes the spinner away.
 */
class SmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var listener: OnRefreshListener? = null

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
        super.setOnRefreshListener(listener)
    }

    fun refresh() {
        isRefreshing = true
        listener?.onRefresh()
    }

    fun finishRefresh(success: Boolean) {
        isRefreshing = false
    }
}
