/*
 * Chooses which autoplay video card in a RecyclerView should play by measuring how much of each
 * card's view is on screen. It also stops or disposes autoplay cards over a range of positions.
 * getVideoPositionsForAutoPlay scans the given adapter positions and keeps at most two autoplay
 * holders as candidates. It compares their visibility percentages from getVisibilityPercent and
 * returns a map from each position to whether it should be visible, or null when there is nothing
 * to change. Visibility can only be measured under a LinearLayoutManager; any other layout manager
 * reads as 0 percent.
 */
package sg.com.selsadex.app.views.feed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.views.feed.viewholders.BaseCardViewHolder
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.models.cards.AutoPlayVideoData

class FeedVisibleVideoViewsHandler{

    companion object {
        /**
         * Returns 0 when the layout manager is not a LinearLayoutManager, no child is attached for
         * the position, or the view is not VISIBLE or has zero height.
         */
        fun getVisibilityPercent(recyclerView: RecyclerView,
                                 position: Int
        ): Int {
            var percentage = 0
            if (recyclerView.layoutManager is LinearLayoutManager) {
                val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // getChildAt indexes attached children rather than adapter positions, so the first
                // visible position is subtracted; for example, position 7 with first visible 5
                // reads child 2.
                val child = recyclerView.getChildAt(position - layoutManager.findFirstVisibleItemPosition())
                if (child != null) {
                    val currentView = child
                    val localVisibleRect = Rect()
                    val totalHeight =
                        if (currentView.visibility == View.VISIBLE) currentView.height.toDouble() else 0.0
                    if (totalHeight != 0.0) {
                        // The global visible rect covers only the part of the view that is not
                        // clipped off screen, so its height measures the on-screen portion.
                        currentView.getGlobalVisibleRect(localVisibleRect)
                        if (localVisibleRect.height() > 0) {
                            val visibleHeight = localVisibleRect.height().toDouble()
                            // For example, 300 of 400 pixels visible gives floor(75.0) = 75.
                            percentage = Math.floor(visibleHeight / totalHeight * 100).toInt()
                        }
                    }
                }
            }
            return percentage
        }
    }

    // Only the first two autoplay views are considered; the more visible one plays (the first on a tie),
    // every further autoplay view is stopped.
    fun getVideoPositionsForAutoPlay(firstVisiblePosition:Int,lastVisiblePosition:Int,recyclerView: RecyclerView): Map<Int, Boolean>? {
        // -1 means no autoplay view has been found yet for that candidate slot.
        var aPosition = -1
        var bPosition = -1
        val updateVideoVisibleList = mutableMapOf<Int,Boolean>()
        var autoPlayCount = 0

        for (i in firstVisiblePosition .. lastVisiblePosition) {
            // Positions with no bound view holder are skipped and get no map entry.
            val holder = recyclerView.findViewHolderForAdapterPosition(i)
            holder?.let {
                if(it is BaseCardViewHolder && it.isAutoplayView()){
                    when(autoPlayCount){
                        0 -> {
                            aPosition = i
                            autoPlayCount++
                        }
                        1 -> {
                            bPosition = i
                            autoPlayCount++
                        }
                        else -> {
                            updateVideoVisibleList[i] = false
                        }
                    }
                }

            }

        }

        // Null means no autoplay view was found in the range.
        return if (aPosition < 0 && bPosition < 0){
            null
        }else if((aPosition > -1 && bPosition > -1) && (aPosition != bPosition)){
            val aViewVisibility = getVisibilityPercent(recyclerView,aPosition)
            val bViewVisibility = getVisibilityPercent(recyclerView,bPosition)
            // When both candidates are fully off screen, null is returned, and the false entries
            // for further autoplay views are dropped with it.
            if(aViewVisibility == 0 && bViewVisibility == 0){
                null
            }else if(aViewVisibility > bViewVisibility){
                updateVideoVisibleList[aPosition] = true
                updateVideoVisibleList[bPosition] = false
                updateVideoVisibleList
            }else if(aViewVisibility < bViewVisibility){
                updateVideoVisibleList[aPosition] = false
                updateVideoVisibleList[bPosition] = true
                updateVideoVisibleList
            }else{
                updateVideoVisibleList[aPosition] = true
                updateVideoVisibleList[bPosition] = false
                updateVideoVisibleList
            }
        }else{
            // This branch is reached when exactly one autoplay view was found; it is set to play
            // without its visibility being measured.
            if(aPosition > -1){
                updateVideoVisibleList[aPosition] = true
            }

            if(bPosition > -1){
                updateVideoVisibleList[bPosition] = false
            }

            updateVideoVisibleList
        }
    }

    /**
     * Stopping means passing muted, not-visible AutoPlayVideoData to the holder; holders that are
     * not autoplay cards are left alone.
     */
    fun stopVideoView(viewHolder: RecyclerView.ViewHolder){
            if(viewHolder is BaseCardViewHolder && viewHolder.isAutoplayView()){
                viewHolder.updateVisibleAutoplayVideoView(AutoPlayVideoData(audioSettingOption = VideoAudioSettingOption.MUTE_VOLUME, isViewVisible = false))
            }
    }

    /**
     * Only autoplay BaseCardViewHolder instances are disposed; any other holder is ignored.
     */
    fun disposeVideoView(viewHolder: RecyclerView.ViewHolder){
        if(viewHolder is BaseCardViewHolder && viewHolder.isAutoplayView()){
            viewHolder.dispose()
        }
    }

    fun disposeVideoViews(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            // The range runs from the layout manager's first visible position to its last, so only
            // on-screen items are disposed.
            for (position in (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()..
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
            {
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                holder?.let {
                    disposeVideoView(it)

                }
            }
        }
    }

    /**
     * Stops every bound autoplay holder in the range, whereas getVideoPositionsForAutoPlay leaves
     * one of them playing.
     */
    fun stopAllVisibleVideos(firstVisiblePosition:Int,lastVisiblePosition:Int,recyclerView: RecyclerView){
        for (i in firstVisiblePosition .. lastVisiblePosition) {
            val holder = recyclerView.findViewHolderForAdapterPosition(i)
            holder?.let {
                stopVideoView(it)
            }
        }
    }
}
