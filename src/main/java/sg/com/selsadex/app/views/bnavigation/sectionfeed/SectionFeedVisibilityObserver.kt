/*
 * Forwards observed values from a section-feed fragment to its root view, casting each value to
 * the type its kind expects.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedFragment

// kind 0 observes ad request visibility, any other kind the podcast player visibility.
internal class SectionFeedVisibilityObserver(private val fragment: SectionFeedFragment, private val kind: Int): Observer<Any> {
    override fun onChanged(it: Any) {
        when (kind) {
            0 -> {
                fragment.rootView.setViewVisibleForAdsRequest(it as Boolean)
            }
            else -> {
                // The padding flag is true only for the Show state. Every other player state
                // passes false.
                fragment.rootView.setRecyclerViewPadding((it as PodcastPlayerVisibilityState) == PodcastPlayerVisibilityState.Show)
            }
        }
    }
}
