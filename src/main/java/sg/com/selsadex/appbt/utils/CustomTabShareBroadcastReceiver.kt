/*
 * Shares a URL when a broadcast carrying it arrives: it reads the "shareUrl" extra, opens the
 * system share chooser with that URL as plain text, and then reports the share through the
 * injected analytics manager.
 */
package sg.com.selsadex.appbt.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CustomTabShareBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val analyticManager : CustomTabAnalyticManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // Share button pressed by user, perform some analytics here.
        var shareUrl = intent.getStringExtra("shareUrl")
        // If the extra is missing, nothing is shown and no analytics event is sent.
        if (shareUrl != null) {
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
            sharingIntent.type = "text/plain"
            val chooserIntent =
                Intent.createChooser(sharingIntent, null).apply {
                    // A receiver's context is not an activity, so launching an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            context.startActivity(chooserIntent)
            analyticManager.sendShareClickEvent(shareUrl)
        }
    }
}
