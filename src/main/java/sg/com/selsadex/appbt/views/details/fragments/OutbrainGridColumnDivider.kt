/*
 * Hides the line at the end of each Outbrain card in the last grid column and shows it on every
 * other card, on each draw pass over the RecyclerView. A card's column comes from its
 * GridLayoutManager span index, or is counted on from the previous card when its layout params are
 * of another type. A header card restarts the count.
 */
package sg.com.selsadex.appbt.views.details.fragments

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.views.details.outbrain.viewholder.OutbrainCardView
import sg.com.selsadex.appbt.views.details.outbrain.viewholder.OutbrainHeaderCardView

class OutbrainGridColumnDivider(
    val context: Context,
    private val gridSpan: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Reset at the start of each draw pass, by a header child or on reaching gridSpan.
     */
    private var currentColumn = 0

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        currentColumn = 0
        for (child: View in parent.children) {
            when (child) {
                is OutbrainHeaderCardView -> {
                    currentColumn = 0
                }
                is OutbrainCardView -> {
                    // The span index is zero-based, so with gridSpan 2 a card at span index 1 gets
                    // column 2 and is last in its row.
                    currentColumn = (child.layoutParams as? GridLayoutManager.LayoutParams)
                        ?.spanIndex?.plus(1) ?: (currentColumn + 1)
                    if (currentColumn == gridSpan) {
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
