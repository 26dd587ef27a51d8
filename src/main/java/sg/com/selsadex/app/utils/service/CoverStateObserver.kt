package sg.com.selsadex.app.utils.service

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.menu.CommandForMenuFragment
import sg.com.selsadex.app.views.bnavigation.menu.MenuFragment
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.PortraitVideoFragment
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.view.PortraitVideoView
import sg.com.selsadex.app.views.search.SearchActivity
import sg.com.selsadex.app.views.search.SearchView
import sg.com.selsadex.app.views.search.searchresult.SearchResultFragment

/**
 * An observer of a screen; [kind] selects it: 3 opens the login screen that the menu asks for,
 * 8 shows a portrait video once its Brightcove video
 * has loaded, 12 hands the search screen's state to its view, 13 tells the search results' view whether it is
 * visible for ad requests.
 */
class CoverStateObserver<T>(private val target: Any?, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            3 -> if (value is CommandForMenuFragment.LaunchLoginActivity) {
                (target as MenuFragment).run { context?.let { activityLauncher.launchLoginActivity(it) } }
            }
            8 -> if (value is PortraitVideoView.Action.LoadBrightCoveVideo) {
                (target as PortraitVideoFragment).videoView.changeState(PortraitVideoView.State.VideoLoaded(value.video))
            }
            12 -> (target as SearchActivity).getSearchView().changeState(value as SearchView.State)
            13 -> (target as SearchResultFragment).rootView.setViewVisibleForAdsRequest(value as Boolean)
        }
    }
}
