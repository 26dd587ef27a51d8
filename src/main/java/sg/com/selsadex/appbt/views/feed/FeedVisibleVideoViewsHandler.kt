/*
 * Decides which autoplay video cards in a RecyclerView feed should play as the user scrolls, and
 * stops or disposes their players. getVideoPositionsForAutoPlay scans a range of adapter positions
 * and takes the first two autoplay cards as candidates. The candidate with the larger on-screen
 * share, measured by computeVisiblePercent, is marked to play. The stop and dispose methods act
 * only on BaseCardViewHolder instances whose isAutoplayView() is true, so other card types in the
 * range are skipped.
 */
package sg.com.selsadex.appbt.views.feed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.views.feed.viewholders.BaseCardViewHolder
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.models.cards.AutoPlayVideoData

class FeedVisibleVideoViewsHandler {
    companion object {
        // Percentage (0-100) of the item at the given adapter position that is visible on screen
        private fun computeVisiblePercent(recyclerView: RecyclerView, position: Int): Int {
            if (recyclerView.layoutManager is LinearLayoutManager) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val child: View = recyclerView.getChildAt(position - firstPosition) ?: return 0
                val height = if (child.visibility == View.VISIBLE) child.height else 0

                if (height == 0) return 0

                val r = Rect()
                child.getGlobalVisibleRect(r)
                val visibleHeight = r.height()
                if (visibleHeight > 0) {
                    return Math.floor((visibleHeight.toDouble() / height) * 100.0).toInt()
                }
            }
            return 0
        }
    }

    /**
     * Returns a map from adapter position to play flag, or null when the range has no autoplay
     * card or both candidates are 0% visible. Insertion order is kept, so any third or later
     * autoplay cards, always mapped to false, can appear before the two candidates.
     */
    fun getVideoPositionsForAutoPlay(firstVisiblePosition: Int, lastVisiblePosition: Int, recyclerView: RecyclerView): Map<Int, Boolean>? {
        val autoPlayMap: MutableMap<Int, Boolean> = LinkedHashMap()
        var view1Item = -1
        var view2Item = -1
        var counter = 0

        for (i in firstVisiblePosition .. lastVisiblePosition) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder != null && viewHolder is BaseCardViewHolder && viewHolder.isAutoplayView()) {
                // Only the first two autoplay cards compete for playback; every later one is
                // forced off.
                when (counter) {
                    0 -> {
                        view1Item = i
                        counter++
                    }
                    1 -> {
                        view2Item = i
                        counter++
                    }
                    else -> {
                        autoPlayMap[i] = false
                    }
                }
            }
        }

        if (view1Item > -1 || view2Item > -1) {
            if (view1Item > -1 && view2Item > -1 && view1Item != view2Item) {
                val percentVisible1 = computeVisiblePercent(recyclerView, view1Item)
                val percentVisible2 = computeVisiblePercent(recyclerView, view2Item)
                //both not visible
                if (percentVisible1 == 0 && percentVisible2 == 0) return null

                // The second card wins only when it is strictly more visible, so ties go to the
                // first. Example: 40% vs 70% plays the second card, and 60% vs 60% plays the
                // first.
                if (percentVisible1 <= percentVisible2 && percentVisible1 != percentVisible2) {
                    autoPlayMap[view1Item] = false
                    autoPlayMap[view2Item] = true
                } else {
                    autoPlayMap[view1Item] = true
                    autoPlayMap[view2Item] = false
                }
            } else {
                if (view1Item > -1) {
                    autoPlayMap[view1Item] = true
                }
                if (view2Item > -1) {
                    autoPlayMap[view2Item] = false
                }
            }
        } else {
            return null
        }
        return autoPlayMap
    }

    /**
     * Mutes and pauses every autoplay card in the given range without releasing its player.
     */
    fun stopAllVisibleVideos(firstVisiblePosition: Int, lastVisiblePosition: Int, recyclerView: RecyclerView) {
        for (i in firstVisiblePosition .. lastVisiblePosition) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder != null) {
                stopVideoView(viewHolder)
            }
        }
    }

    /**
     * Uses the layout manager's own visible range rather than caller-supplied bounds, and does
     * nothing unless the layout manager is a LinearLayoutManager.
     */
    fun disposeVideoViews(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            for (i in (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() .. (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
                if (viewHolder != null) {
                    disposeVideoView(viewHolder)
                }
            }
        }
    }

    fun stopVideoView(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BaseCardViewHolder) {
            if (viewHolder.isAutoplayView()) {
                viewHolder.updateVisibleAutoplayVideoView(AutoPlayVideoData(audioSettingOption = VideoAudioSettingOption.MUTE_VOLUME, playVideo = false))
            }
        }
    }
    fun disposeVideoView(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BaseCardViewHolder) {
            if (viewHolder.isAutoplayView()) {
                viewHolder.dispose()
            }
        }
    }
}
