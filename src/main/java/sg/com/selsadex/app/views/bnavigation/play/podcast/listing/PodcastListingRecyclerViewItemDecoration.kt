package sg.com.selsadex.app.views.bnavigation.play.podcast.listing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the cards of the podcast grid: a gap of 8dp below and after every card. */
class PodcastListingRecyclerViewItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = (8 * view.resources.displayMetrics.density).toInt()
        outRect.right = gap
        outRect.bottom = gap
    }
}
