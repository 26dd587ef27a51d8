/*
 * Shows short toast messages about podcast download and queue outcomes, each public method mapping
 * to one string resource resolved through the given Context. All of them go through showMessage,
 * which builds the Toast with LENGTH_SHORT and shows it at once.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import sg.com.selsadex.appbt.R

class PodcastMessageProvider(val context: Context) {

    /**
     * Toast.makeText needs a thread with a Looper, so callers normally invoke these methods on the
     * main thread.
     */
    private fun showMessage(@StringRes messageRes: Int) {
        Toast.makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    /**
     * Each method below differs only in the string resource it shows.
     */
    fun showDownloadConnectWifiMessage() =
            showMessage(R.string.podcast_message_download_connect_wifi)

    fun showDownloadNotEnoughSpaceMessage() =
            showMessage(R.string.podcast_message_download_not_enough_space)

    fun showDownloadSuccessMessage() = showMessage(R.string.podcast_message_download_success)

    fun showDownloadFailedMessage() = showMessage(R.string.podcast_message_download_failed)

    fun showDownloadRemoveSuccessMessage() =
            showMessage(R.string.podcast_message_download_remove_success)

    fun showDownloadRemoveFailedMessage() =
            showMessage(R.string.podcast_message_download_remove_failed)

    fun showQueueAddSuccessMessage() = showMessage(R.string.podcast_message_queue_add_success)

    fun showQueueAddFailedMessage() = showMessage(R.string.podcast_message_queue_add_failed)

    fun showQueueRemoveSuccessMessage() =
            showMessage(R.string.podcast_message_queue_remove_success)

    fun showQueueRemoveFailedMessage() = showMessage(R.string.podcast_message_queue_remove_failed)

}
