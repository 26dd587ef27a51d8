/*
 * Adds the podcast player fragment to the player host container and removes it on request, finding
 * it by a fixed tag. Both calls do nothing when supportFragmentManager is null.
 */
package sg.com.selsadex.app.views.bnavigation.main.impl

import androidx.fragment.app.FragmentManager
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.views.bnavigation.main.MainView
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerFragment

class MainViewImpl : MainView() {

    private val podcastPlayerTag = "PODCAST_PLAYER_FRAGMENT"

    override fun startBottomNavigationBarAnimation() {
        // no-op
    }

    override fun createPodcastPlayer() {
        supportFragmentManager?.run {
            var instance = findFragmentByTag(podcastPlayerTag)
            // Skipping when the tag already resolves keeps a second call from replacing a live
            // player with a fresh one.
            if (instance == null) {
                instance = PodcastPlayerFragment.start(false)
                beginTransaction()
                    .replace(AppResources.id.playerHostFragment, instance, podcastPlayerTag)
                    .commit()
            }
        }
    }

    override fun destroyPodcastPlayer() {
        supportFragmentManager?.run {
            val instance = findFragmentByTag(podcastPlayerTag)
            instance?.run {
                beginTransaction().remove(this).commit()
            }
        }
    }

}
