/*
 * An abstract fragment hosts the playlist Compose screen. Subclasses supply the card, tab and
 * section-title composables, and this class wires them to the view models. On view creation it
 * builds a player observer over the playlist view model, sets a back handler, loads podcasts and
 * starts the update listener. It then subscribes the observer to the shared podcast view model's
 * player state. View teardown undoes those registrations, and resume and pause set and clear the
 * shared view model's playlist-screen flag.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.accompanist.pager.PagerState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.components.PlaylistScreen
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.components.PlaylistSectionTitle
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.components.PodcastCardItemData
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.platformdata.enums.PublicationConfig

abstract class BasePlaylistFragment: BaseFragment() {

    val playlistViewModel: PlaylistViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so player state is shared with
     * other fragments there.
     */
    private val podcastViewModel: PodcastVM by sharedViewModel()

    /**
     * Assigned in onCreateView and read again in onDestroyView, so the same instance that was
     * subscribed is the one unsubscribed.
     */
    lateinit var playerObserver: PodcastPlayerPlaylistObserver

    abstract fun getDownloadedCardItemUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit
    abstract fun getQueuedCardUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit
    abstract fun getRecentlyPlayedCardUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit
    abstract fun getTabUI(tabs: List<String>): @Composable (
        ColumnScope, PagerState
    ) -> Unit
    abstract fun getTabs(): List<String>
    open fun getSectionTitleUI(): @Composable (String) -> Unit = { title -> PlaylistSectionTitle(title) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes an empty Bundle under the "playlist" result key when the fragment is created,
        // so a listener for that key is notified but receives no data.
        setFragmentResult(
            "playlist",
            Bundle()
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each new view gets a fresh observer, because the previous one was unsubscribed when its
        // view was destroyed.
        playerObserver = PodcastPlayerPlaylistObserver(playlistViewModel)
        playlistViewModel.apply {
            setBackClickListener {
                // Only the ST publication pops an analytics chapter; every publication then
                // navigates up.
                if(ProductConfig.getPublicationConfig() == PublicationConfig.ST){
                    popAnalyticsChapter()
                }
                findNavController().navigateUp()
            }
            loadAllPodcasts()
            setPodcastUpdateListener()
        }
        podcastViewModel.observePodcastPlayerState(lifecycleOwner = this, observer = playerObserver)

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // A reported page index selects from a fresh getTabs() call, so page 1 sends
                    // the second tab's title; getTabs must keep the order it gave getTabUI.
                    PlaylistScreen(
                        vm = playlistViewModel,
                        // Reports a screen view for the tab shown at the given page index
                        currentPageListener = { index ->
                            playlistViewModel.sendScreenView(getTabs()[index])
                    },

                        recentlyPlayedCardItemUI = getRecentlyPlayedCardUI(),
                        queuedCardItemUI = getQueuedCardUI(),
                        downloadedCardItemUI = getDownloadedCardItemUI(),
                        tabUI = getTabUI(getTabs()),
                        sectionTitle = getSectionTitleUI()
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Teardown runs before super: it unsubscribes the observer, clears the playlist flag and
        // drops the update listener.
        podcastViewModel.unobservePodcastPlayerState(observer = playerObserver)
        podcastViewModel.updatePodcastListScreen(isPlayList = false)
        playlistViewModel.removePodcastUpdateListener()
        super.onDestroyView()
    }

    override fun onPause() {
        podcastViewModel.updatePodcastListScreen(isPlayList = false)
        super.onPause()
    }

    override fun onResume() {
        podcastViewModel.updatePodcastListScreen(isPlayList = true)
        super.onResume()
    }

}
