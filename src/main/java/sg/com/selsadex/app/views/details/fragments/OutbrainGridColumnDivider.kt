package sg.com.selsadex.app.views.details.fragments

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.core.view.children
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
     * Kept across draw passes. It is reset only by a header child or on reaching gridSpan.
     */
    private var currentColumn = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        for (child in parent.children) {
            when (child) {
                is OutbrainHeaderCardView -> {
                    currentColumn = 0
                }
                is OutbrainCardView -> {
                    // With gridSpan 2, the cards after a header count 1 and then 2. The first
                    // shows its end line, and the second resets the count to 0.
                    currentColumn += 1
                    // last column gets no right divider, reset the column count
                    if (currentColumn == gridSpan ) {
                        currentColumn = 0
                    } else {
                        child.lineEnd.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
