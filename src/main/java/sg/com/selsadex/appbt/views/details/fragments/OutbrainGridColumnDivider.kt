package sg.com.selsadex.appbt.views.details.fragments

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.views.details.outbrain.viewholder.OutbrainCardView
import sg.com.selsadex.appbt.views.details.outbrain.viewholder.OutbrainHeaderCardView

class OutbrainGridColumnDivider(
    val context: Context,
    private val gridSpan: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Kept as a field, so the count carries across draws until a header resets it.
     */
    private var currentColumn = 0

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        for (child: View in parent.children) {
            when (child) {
                is OutbrainHeaderCardView -> {
                    currentColumn = 0
                }
                is OutbrainCardView -> {
                    // The card that brings the count to gridSpan closes the row and gets no end
                    // line. With gridSpan 3, cards 1 and 2 show lineEnd and card 3 does not.
                    currentColumn++
                    if (currentColumn == gridSpan) {
                        currentColumn = 0
                    } else {
                        // Only ever made visible here, never hidden again.
                        child.lineEnd.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
