package sg.com.selsadex.app.views.details.fragments

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.views.details.outbrain.viewholder.OutbrainCardView
import sg.com.selsadex.app.views.details.outbrain.viewholder.OutbrainHeaderCardView

/**
 * Adds divider to the outbrain recyclerview grid considering the column
 */
class OutbrainGridColumnDivider(
    val context: Context,
    private val gridSpan: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Reset at the start of each draw pass, by a header child or on reaching gridSpan.
     */
    private var currentColumn = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        currentColumn = 0

        for (child in parent.children) {
            when (child) {
                is OutbrainHeaderCardView -> {
                    currentColumn = 0
                }
                is OutbrainCardView -> {
                    // With gridSpan 2, the cards after a header count 1 and then 2. The first
                    // shows its end line, and the second resets the count to 0.
                    currentColumn = (child.layoutParams as? GridLayoutManager.LayoutParams)
                        ?.spanIndex?.plus(1) ?: (currentColumn + 1)
                    // last column gets no right divider, reset the column count
                    if (currentColumn == gridSpan ) {
                        currentColumn = 0
                        child.lineEnd.visibility = View.GONE
                    } else {
                        child.lineEnd.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
