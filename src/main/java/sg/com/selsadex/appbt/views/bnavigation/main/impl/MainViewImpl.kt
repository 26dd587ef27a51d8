/*
 * Supplies the base main view with this app's layout and menu resource ids, shows or hides a
 * divider along with the bottom bar, and adds or removes one podcast player fragment found by a
 * fixed tag. Both player methods do nothing while supportFragmentManager is null.
 */
package sg.com.selsadex.appbt.views.bnavigation.main.impl

import android.view.View
import com.zb.sph.zaobaosingapore.R
import sg.com.selsadex.appbt.views.bnavigation.main.MainView
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.PodcastPlayerFragment

class MainViewImpl : MainView() {
    @JvmField
    val podcastPlayerTag = "PODCAST_PLAYER_FRAGMENT"

    override val bottomNavView: Int
        get() = sg.com.selsadex.appbt.R.id.bottomNavView

    override val menuResourceId: Int
        get() = sg.com.selsadex.appbt.R.menu.bottom_nav_menu

    override fun startBottomNavigationBarAnimation() {
    }

    override fun visibleNavBar(show: Boolean) {
        super.visibleNavBar(show)
        rootView?.let {
            // The layout must contain viewLine, because a missing view fails when it is assigned
            // to the non-null View.
            val viewLine: View = it.findViewById(sg.com.selsadex.appbt.R.id.viewLine)
            viewLine.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override val navHostFragment: Int
        get() = sg.com.selsadex.appbt.R.id.navHostFragment

    override val viewPlayerHostFragment: Int
        get() = sg.com.selsadex.appbt.R.id.viewPlayerHostFragment

    override fun createPodcastPlayer() {
        supportFragmentManager?.let {
            // The tag lookup means repeated calls add only one player fragment.
            if (it.findFragmentByTag(podcastPlayerTag) == null) {
                it.beginTransaction()
                    .replace(R.id.playerHostFragment, PodcastPlayerFragment.start(false), podcastPlayerTag)
                    .commit()
            }
        }
    }

    override fun destroyPodcastPlayer() {
        supportFragmentManager?.let {
            val fragment = it.findFragmentByTag(podcastPlayerTag)
            if (fragment != null) {
                it.beginTransaction().remove(fragment).commit()
            }
        }
    }
}
