package sg.com.selsadex.android.card.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the podcast cards of a horizontal row: a gap of 8dp after every card but the last. */
class PodcastRecyclerViewItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.right = (8 * view.resources.displayMetrics.density).toInt()
        }
    }
}
