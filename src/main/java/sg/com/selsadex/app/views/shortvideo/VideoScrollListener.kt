/*
 * Drives playback in the short video list. When scrolling settles, it moves playback to the fully
 * visible item and asks the view model for more videos once the last loaded item is on screen. It
 * also shows a toast when a drag that starts at the bottom produces no movement. The playing
 * holder is shared with the activity through activity.currentViewHolder.
 */
package sg.com.selsadex.app.views.shortvideo

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.R

class VideoScrollListener(private val activity: ShortVideoPlayerActivity) :
    RecyclerView.OnScrollListener() {

    /**
     * Set by any scroll movement and cleared at idle, so it records whether the list actually
     * moved during the last gesture.
     */
    private var hasScrolled = false
    /**
     * Set when a drag begins with no room left to scroll down.
     */
    private var reachedEnd = false

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            val position = layoutManager.findFirstCompletelyVisibleItemPosition()

            // Skips NO_POSITION, meaning no item is fully visible, as well as any position beyond
            // the loaded articles.
            if (position != RecyclerView.NO_POSITION && position < activity.viewModel.allArticles.size) {
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                // Switches only when the settled item differs from the current one; the old item
                // is paused and deselected before the new one is selected, tagged and played.
                if (holder is ShortVideoAdapter.VideoViewHolder && activity.currentViewHolder != holder) {
                    activity.currentViewHolder?.pauseVideo()
                    activity.currentViewHolder?.setSelectedToPlay(false)
                    activity.currentViewHolder = holder
                    activity.currentViewHolder?.setSelectedToPlay(true)
                    activity.currentViewHolder?.updateFrom("short video player")
                    activity.currentViewHolder?.playVideo()
                }
            }
            // With 10 loaded articles, a last visible position of 9 or more calls loadMoreVideos;
            // this check repeats on every idle state while the end is in view.
            if (layoutManager.findLastVisibleItemPosition() >= activity.viewModel.allArticles.size - 1) {
                activity.viewModel.loadMoreVideos()
            }
            // Example: a drag at the bottom sets reachedEnd, and if no onScrolled arrived before
            // idle, the toast shows once and reachedEnd resets; any movement takes the else branch
            // instead.
            if (reachedEnd && !hasScrolled) {
                reachedEnd = false
                Toast.makeText(
                    activity,
                    R.string.message_no_more_video,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                hasScrolled = false
            }
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !recyclerView.canScrollVertically(1)) {
            reachedEnd = true
        }
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        hasScrolled = true
    }
}
