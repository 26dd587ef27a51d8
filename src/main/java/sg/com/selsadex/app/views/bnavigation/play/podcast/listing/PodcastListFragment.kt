/*
 * Shows the podcast list for a single PodcastType. onCreateView inflates the injected list view
 * for that type and binds it to observers of three view models, all tied to the view lifecycle. It
 * then attaches click, item-update and back listeners, and only after that asks the list view
 * model to load podcasts. PodcastVM and PodcastActionVM are shared with the activity, so player
 * state and podcast actions started elsewhere reach this list. The list view model belongs to this
 * fragment alone.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.clicklisteners.PodcastListingItemClickListener
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.listeners.PodcastItemUpdateListener
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.observers.PodcastListingObserver
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.observers.PodcastListingStateObserver
import sg.com.selsadex.app.views.bookmarks.BackPressedListener
import sg.com.selsadex.appbt.views.podcast.PodcastActionObserver
import sg.com.selsadex.appbt.views.podcast.PodcastActionVM
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.podcast.data.model.PodcastType

class PodcastListFragment : BaseFragment() {
  private val listView: PodcastListView by inject()
  /**
   * Scoped to this fragment, so its loaded list is kept only for this instance.
   */
  private val listViewModel: PodcastListViewModel by viewModel()
  /**
   * Both of these are shared view models, so this screen sees the same player and action state as
   * other screens.
   */
  private val podcastVM: PodcastVM by sharedViewModel()
  private val podcastActionVM: PodcastActionVM by sharedViewModel()
  // The type this fragment was opened with. Its arguments keep it through the back stack and a
  // restore, so each instance shows its own list.
  private val podcastType: PodcastType
    get() = arguments?.getSerializable(KEY_PODCAST_TYPE) as? PodcastType ?: PodcastType.DEFAULT
  override fun isSTVisibleBottomNavView(): Boolean = false
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The view is inflated first because the observers and listeners below act on its widgets.
    val rootView = listView.inflate(podcastType, inflater, container, savedInstanceState)
    // Each observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed and
    // are not registered twice when it is recreated.
    listViewModel.observeLiveDataList(viewLifecycleOwner, PodcastListingObserver(listView))
    podcastVM.observePodcastPlayerState(
      viewLifecycleOwner,
      PodcastListingStateObserver(listView, podcastActionVM)
    )
    podcastActionVM.observePodcastAction(viewLifecycleOwner, PodcastActionObserver(listView))
    listView.setItemClickListener(PodcastListingItemClickListener(listViewModel),PodcastItemUpdateListener(listViewModel))
    listView.setOnViewListener(BackPressedListener(this))
    // Called on every view creation, including a return from the back stack. It runs only after
    // all observers exist, so the resulting states reach the list view.
    listViewModel.loadPodcasts(podcastType)
    return rootView
  }

  override fun onDestroy() {
    super.onDestroy()
    // The injected view is released here, in onDestroy, after the fragment itself is gone.
    listView.dispose()
  }

  override fun onResume() {
    super.onResume()
    // These steps run on every resume, not only the first. The screen view is reported again each
    // time, tagged with this fragment's type.
    podcastVM.restorePlayerVisibility()
    listViewModel.sendScreenView(podcastType)
  }

  companion object {
    private const val KEY_PODCAST_TYPE = "podcastType"
    fun startFragment(navController: NavController, type: PodcastType) {
      // The type is passed as a navigation argument, which the new fragment reads as its own.
      navController.navigate(R.id.navigation_podcasts_list, bundleOf(KEY_PODCAST_TYPE to type))
    }
  }
}
