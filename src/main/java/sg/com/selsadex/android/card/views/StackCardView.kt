/*
 * Shows cards stacked in a vertical RecyclerView, with a single-line divider between items.
 * Construction runs initialize, which subclasses can override together with containerLayout to
 * inflate a different container, as long as that layout still contains stackedRecyclerView. The
 * adapter property has no backing field and reads and writes the RecyclerView's adapter directly.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.R

open class StackCardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseCardView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    init {
        initialize()
    }

    /** The container layout that initialize() inflates; a function, as it is read from init. */
    open fun containerLayout(): Int = R.layout.gambit_container_vertical

    open fun initialize() {
        // Inflation must come first. recyclerView is looked up by id, and before inflation that
        // lookup finds nothing, so the non-null getter fails.
        View.inflate(context, containerLayout(), this)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be resolved, the decoration keeps the divider it was constructed
        // with.
        ContextCompat.getDrawable(dividerItemDecoration.context, R.drawable.single_line_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) { recyclerView.adapter = value }

    val recyclerView: RecyclerView
        get() = findViewById(R.id.stackedRecyclerView)

}
