/*
 * Shows short toast messages for podcast download and queue outcomes, with each named method
 * passing a fixed string resource to showMessage, which resolves the text through the stored
 * context.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.app.R

@StabilityInferred(parameters = 0)
class PodcastMessageProvider(val context: Context) {

    /**
     * The string is looked up when the toast is made, and Toast.makeText needs a thread with a
     * Looper, so this must be called from such a thread.
     */
    fun showMessage(messageId: Int) {
        Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Each wrapper below differs only in the resource id it passes.
     */
    fun showDownloadConnectWifiMessage() {
        showMessage(R.string.podcast_message_download_connect_wifi)
    }

    fun showDownloadFailedMessage() {
        showMessage(R.string.podcast_message_download_failed)
    }

    fun showDownloadNotEnoughSpaceMessage() {
        showMessage(R.string.podcast_message_download_not_enough_space)
    }

    fun showDownloadRemoveFailedMessage() {
        showMessage(R.string.podcast_message_download_remove_failed)
    }

    fun showDownloadRemoveSuccessMessage() {
        showMessage(R.string.podcast_message_download_remove_success)
    }

    fun showDownloadSuccessMessage() {
        showMessage(R.string.podcast_message_download_success)
    }

    fun showQueueAddFailedMessage() {
        showMessage(R.string.podcast_message_queue_add_failed)
    }

    fun showQueueAddSuccessMessage() {
        showMessage(R.string.podcast_message_queue_add_success)
    }

    fun showQueueRemoveFailedMessage() {
        showMessage(R.string.podcast_message_queue_remove_failed)
    }

    fun showQueueRemoveSuccessMessage() {
        showMessage(R.string.podcast_message_queue_remove_success)
    }
}
