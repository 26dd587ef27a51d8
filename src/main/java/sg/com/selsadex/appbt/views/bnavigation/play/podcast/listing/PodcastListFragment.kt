/*
 * Shows a list of podcasts of one type, read from the fragment's arguments. The injected list view
 * inflates the layout for that type. Observers then wire three view models to that view: the list
 * view model belongs to this fragment, while the player and action view models are shared with the
 * activity. Item clicks and updates go back to the list view model through listener objects, and
 * back presses go through a listener holding the fragment. The type is read again on resume for
 * the screen-view event.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.clicklisteners.PodcastListingItemClickListener
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.listeners.PodcastItemUpdateListener
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.observers.PodcastListingObserver
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.observers.PodcastListingStateObserver
import sg.com.selsadex.app.views.bookmarks.BackPressedListener
import sg.com.selsadex.appbt.views.podcast.PodcastActionObserver
import sg.com.selsadex.appbt.views.podcast.PodcastActionVM
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.PodcastListView
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.PodcastListViewModel
import sg.com.selsadex.podcast.data.model.PodcastType

/**
 * podcastType lives in the fragment's arguments, so every instance reads the type its own
 * startFragment call gave, or DEFAULT without one.
 */
class PodcastListFragment : BaseFragment() {

    private val listView: PodcastListView by inject()
    private val listViewModel by viewModel<PodcastListViewModel>()
    private val podcastViewModel by sharedViewModel<PodcastVM>()
    private val podcastActionViewModel by sharedViewModel<PodcastActionVM>()
    /**
     * The type is read from the arguments on every access and is not cached. It falls back to
     * DEFAULT when there are no arguments or the stored value is not a PodcastType.
     */
    private val podcastType: PodcastType
        get() = arguments?.getSerializable(KEY_PODCAST_TYPE) as? PodcastType ?: PodcastType.DEFAULT

    override fun isSTVisibleBottomNavView() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated before the observers and listeners are attached, so they have a
        // view to update.
        val view = listView.inflate(podcastType, inflater, container, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment stays on the back stack, and they are added again on the next
        // onCreateView.
        listViewModel.observeLiveDataList(viewLifecycleOwner, PodcastListingObserver(listView))
        podcastViewModel.observePodcastPlayerState(viewLifecycleOwner, PodcastListingStateObserver(listView, podcastActionViewModel))
        podcastActionViewModel.observePodcastAction(viewLifecycleOwner, PodcastActionObserver(listView))
        listView.setItemClickListener(PodcastListingItemClickListener(listViewModel), PodcastItemUpdateListener(listViewModel))
        listView.setOnViewListener(BackPressedListener(this))
        // Loading runs on each onCreateView, so a view recreated from the back stack asks for
        // podcasts again.
        listViewModel.loadPodcasts(podcastType)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs when the fragment is destroyed, not its view, so the same listView object
        // serves every inflate during the fragment's life.
        listView.dispose()
    }

    override fun onResume() {
        super.onResume()
        podcastViewModel.restorePlayerVisibility()
        // The screen view is sent on every resume, including when returning from another screen.
        listViewModel.sendScreenView(podcastType)
    }

    companion object {

        private const val KEY_PODCAST_TYPE = "podcastType"

        /**
         * The type is passed in the navigation arguments, not in shared state.
         */
        fun startFragment(navController: NavController, type: PodcastType) {
            // The type goes under the same key the podcastType getter reads. bundleOf stores it as
            // a Serializable, which matches getSerializable there.
            navController.navigate(R.id.navigation_podcasts_list, bundleOf(KEY_PODCAST_TYPE to type))
        }
    }
}
