/*
 * Reflects one podcast download on the expanded player. When the download starts, the view's
 * progress bar is reset to zero and shown, and the download button is hidden. Each progress report
 * sets the bar to a rounded percentage. Success or failure brings the button back with a complete
 * or error icon.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import kotlin.math.roundToInt
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback

class PodcastDownloadCallbackImpl(
    private val impl: PodcastPlayerExpandedViewImpl,
    private val button: AppCompatImageButton
) : PodcastDownloadCallback {

    override fun onDownloadStarted(podcastId: String) {
        impl.progressDownload?.apply {
            show()
            progress = 0
            visibility = View.VISIBLE
        }
        button.visibility = View.GONE
    }

    override fun onProgress(podcastId: String, current: Long, total: Long) {
        // Rounds the share to a whole percent, so current 50 of total 200 gives 25.
        val progress = (current.toFloat() / total * 100).roundToInt()
        impl.progressDownload?.progress = progress
    }

    override fun onDownloadSuccess(podcastId: String) {
        button.setImageResource(AppResources.drawable.ic_download_complete)
        // Disabled after success, so the finished download's button no longer takes clicks.
        button.isEnabled = false
        button.visibility = View.VISIBLE
    }

    override fun onDownloadFailure(error: Throwable) {
        button.setImageResource(AppResources.drawable.ic_download_error)
        button.visibility = View.VISIBLE
    }

    override fun onRemoveSuccess(podcastId: String) {

    }

    override fun onRemoveFailure(error: Throwable) {

    }
}
