/*
 * Runs one developer-screen action picked by a numeric id. Ids 1, 2 and 4 clear a stored tooltip
 * or tutorial flag and show a toast. Ids 0 and 3 launch screens. Any other id opens the
 * gamification host in the in-app browser. The launcher, storage and remote config all come from
 * the view model this class holds.
 */
package sg.com.selsadex.app.views.developer

import android.content.Context
import sg.com.selsadex.app.utils.showToast

class DeveloperItemAction(
    private val model: DeveloperViewModel,
    private val context: Context,
    private val actionId: Int) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> {
                val channelId = "6321301475112"
                // The six ids are joined into one comma-separated string because
                // launchShortVideoActivity takes them as a single argument.
                val videoId =
                    arrayListOf("1303371", "1313680", "1313683", "1313685", "1313686", "1313687")
                        .joinToString(",")
                model.activityLauncher.launchShortVideoActivity(context, channelId, videoId)
            }
            1 -> {
                model.storageProvider.setBoolean("is_me_icon_tooltip_shown", false)
                context.showToast("Reset successfully", false)
            }
            2 -> {
                model.storageProvider.setBoolean("is_short_video_tutorial_shown", false)
                context.showToast("Reset successfully", false)
            }
            3 -> {
                model.activityLauncher.launchZBBrowser(context, "file:///android_asset/html/zbbrowser-test.html")
            }
            4 -> {
                model.storageProvider.setBoolean("is_redeem_button_tooltip_shown", false)
                context.showToast("Reset successfully", false)
            }
            else -> {
                // The host is read when the row is tapped, so the current remote config value is
                // used, and the URL gets an https scheme prefix.
                val gamificationHost = model.remoteConfigProvider.gamificationConfig.host
                val url = "https://${gamificationHost}"
                model.activityLauncher.launchZBBrowser(context, url)
            }
        }
    }
}
