/*
 * Handles observed updates for BrightCovePlayerActivity, with kind deciding whether each value is
 * a ConnectionState or a BrightCoveView.Action; a value of the other type makes the cast throw.
 * When the network becomes active, the video named by the intent's videoId extra is loaded again
 * through the activity's view model. Nothing happens when the network goes inactive or the extra
 * is absent. A loaded video first pauses the podcast player, then switches the view to
 * VideoLoaded.
 */
package sg.com.selsadex.app.views.brightcove

import android.widget.Toast
import androidx.lifecycle.Observer
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.interceptors.ConnectionState
import sg.com.selsadex.app.utils.isNetworkAvailable

/**
 * Observer for [activity]: kind 0 handles connection state changes,
 * any other kind handles player actions.
 */
class BrightCovePlayerObserver(val activity: BrightCovePlayerActivity, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                when (value as ConnectionState) {
                    is ConnectionState.NetworkActive -> {
                        activity.intent.getStringExtra("videoId")?.let { videoId ->
                            activity.getViewModel().loadVideo(videoId)
                        }
                    }

                    is ConnectionState.NetworkInactive -> Unit
                }
            }

            else -> {
                when (val action = value as BrightCoveView.Action) {
                    is BrightCoveView.Action.LoadBrightCoveVideo -> {
                        //At this time Video loaded successfully, Stop playing podcast.
                        activity.getViewModel().pausePodcastPlayer()
                        activity.getBrightCoveView().changeState(BrightCoveView.State.VideoLoaded(action.video))
                    }

                    is BrightCoveView.Action.OnError -> {
                        // An error is shown to the user only when the device is offline; any other
                        // error passes silently.
                        if (!activity.isNetworkAvailable()) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.error_no_network_msg),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
