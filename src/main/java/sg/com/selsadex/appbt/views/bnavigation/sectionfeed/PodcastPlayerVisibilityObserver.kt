package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState

/**
 * Leaves room under the section feed for the mini player while it shows.
 */
class PodcastPlayerVisibilityObserver(private val fragment: SectionFeedFragment) :
    Observer<PodcastPlayerVisibilityState> {
    override fun onChanged(value: PodcastPlayerVisibilityState) {
        fragment.rootView.setRecyclerViewPadding(value == PodcastPlayerVisibilityState.Show)
    }
}
