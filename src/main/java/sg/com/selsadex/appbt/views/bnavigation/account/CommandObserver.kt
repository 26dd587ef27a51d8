package sg.com.selsadex.appbt.views.bnavigation.account

import android.widget.Toast
import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.menu.CommandForMenuFragment
import sg.com.selsadex.app.views.brightcove.BrightCoveView as BrightCoveAction
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.isNetworkAvailable
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuFragment
import sg.com.selsadex.appbt.views.brightcove.BrightCovePlayerActivity
import sg.com.selsadex.appbt.views.brightcove.BrightCoveView
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

/**
 * An observer of a screen; [kind] selects it: 1 opens the login screen that the menu asks for,
 * 2 shows the video player screen's loaded video (the
 * podcast pauses first), or tells of a load error while offline; 3 brings the account screen's
 * podcast player back into view when a podcast starts playing.
 */
class CommandObserver<T>(private val target: Any?, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            1 -> if (value is CommandForMenuFragment.LaunchLoginActivity) {
                (target as MenuFragment).run { context?.let { activityLauncher.launchLoginActivity(it) } }
            }
            2 -> {
                val activity = target as BrightCovePlayerActivity
                when (value) {
                    is BrightCoveAction.Action.LoadBrightCoveVideo -> {
                        activity.viewModel.pausePodcastPlayer()
                        activity.rootView.changeState(BrightCoveView.State.VideoLoaded(value.video))
                    }
                    is BrightCoveAction.Action.OnError -> if (!activity.isNetworkAvailable()) {
                        Toast.makeText(activity, activity.getString(R.string.error_no_network_msg), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            3 -> if (value is PodcastPlayerState.Playing) (target as BaseAccountFragment).podcastVM.showPlayer()
        }
    }
}
