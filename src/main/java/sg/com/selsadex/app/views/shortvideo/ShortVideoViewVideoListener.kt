/*
 * Handles the result of a reload request for one ShortVideoViewImpl and its holder, and drops it
 * once the holder has moved on to another view. On success it inflates the view again, sets the
 * loaded state and hides the error page. On failure it passes the first catalog error's message to
 * the holder.
 */
package sg.com.selsadex.app.views.shortvideo

import android.view.LayoutInflater
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video

class ShortVideoViewVideoListener(view: ShortVideoViewImpl, holder: ShortVideoAdapter.VideoViewHolder) : VideoListener() {
    private val view = view
    private val holder = holder
    override fun onError(errors: List<CatalogError>) {
        // A result for a view the holder has since replaced, on a bind to another article, is
        // dropped.
        if (holder.shortVideoView !== view) return
        // With no errors reported, the message is empty.
        val errorString = if (errors.isNotEmpty()) errors[0].message else ""

        val error = ShortVideoView.State.Error(Exception(errorString))
        holder.onError(error)
    }

    override fun onVideo(video: Video) {
        if (holder.shortVideoView !== view) return
        val inflater = LayoutInflater.from(holder.itemView.context)
        view.inflate(inflater, null, null)
        view.changeState(ShortVideoView.State.VideoLoaded(video))
        view.setVideoErrorPageVisibility(false)
    }
}
