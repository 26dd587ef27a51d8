/*
 * Hosts a titled, horizontally scrolling list of podcast items with a "see all" label. The layout
 * manager and spacing decoration are fixed in init, and the caller supplies the items later
 * through setAdapter.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitTextView

class PodcastHorizontalCardView(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : BaseView(context, attrs, defStyleAttrs) {

    /**
     * Extends BaseView rather than a card, so this path applies only the default layout params and
     * no background.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        inflate(context, R.layout.gambit_container_horizontal_podcast, this)
        // Horizontal and not reversed, so items run from start to end.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Added once per instance because init runs once; each further addItemDecoration call
        // would stack more spacing.
        recyclerView.addItemDecoration(PodcastRecyclerViewItemDecoration())
    }

    val title: GambitTextView
        get() = findViewById(R.id.txtTitle)

    val seeAllTextView: GambitTextView
        get() = findViewById(R.id.textViewSeeAll)

    val recyclerView: RecyclerView
        get() = findViewById(R.id.recyclerView)

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }
}
