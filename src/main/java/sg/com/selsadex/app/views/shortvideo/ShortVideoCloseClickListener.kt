/*
 * One listener class serves two buttons through an integer code: the close path reports the
 * current item's duration and playback position to the player listener before finishing, and the
 * other path hides the overlay.
 */
package sg.com.selsadex.app.views.shortvideo

import android.view.View
import sg.com.selsadex.bigbrother.core.data.ContentType

/**
 * Click handler of the player activity; [type] 0 closes the player, otherwise the overlay is hidden.
 */
class ShortVideoCloseClickListener(val activity: ShortVideoPlayerActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.currentViewHolder?.let {
                    it.currentArticleListItem?.let { currentArticleListItem ->
                        activity.playerListener.value
                            .onPlayerClose(
                                ContentType.SHORT_VIDEO,
                                it.videoDuration, it.currentPlaybackPosition,
                                currentArticleListItem,
                                activity.from
                            )
                    }
                }
                // The activity finishes even when no view holder or article is current; in that
                // case the close report is skipped.
                activity.finish()
            }

            else -> activity.overlayView?.visibility = View.GONE
        }
    }
}
