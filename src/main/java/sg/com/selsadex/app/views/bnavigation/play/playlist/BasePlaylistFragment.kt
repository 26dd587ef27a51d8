package sg.com.selsadex.app.views.bnavigation.play.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResult
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.components.PodcastCardItemData
import sg.com.selsadex.app.views.podcast.PodcastVM

@OptIn(ExperimentalFoundationApi::class)
@Instrumented
abstract class BasePlaylistFragment : BaseFragment() {

    /**
     * Scoped to the activity, so it outlives this fragment's view. Anything registered on it must
     * be removed in onDestroyView.
     */
    private val podcastViewModelLazy: Lazy<PodcastVM> = sharedViewModel()

    private lateinit var playerObserver: PodcastPlayerPlaylistObserver

    fun getPlaylistViewModel(): PlaylistViewModel {
        return playlistViewModelLazy.value
    }

    private val playlistViewModelLazy: Lazy<PlaylistViewModel> = viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends an empty bundle under the "playlist" key each time the fragment is created.
        // Listeners for that key react to the fragment's creation.
        setFragmentResult("playlist", Bundle())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // A new observer is made for each view because the view can be rebuilt. The previous one
        // was already unregistered in onDestroyView.
        playerObserver = PodcastPlayerPlaylistObserver(getPlaylistViewModel())
        getPlaylistViewModel().setBackClickListener {
            try {
                // requireActivity throws once the fragment is detached, so a late back click is
                // caught here.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } catch (exception: Exception) {

            }
        }
        getPlaylistViewModel().loadAllPodcasts()
        getPlaylistViewModel().setPodcastUpdateListener()
        // The fragment is passed as the owner for the observation. The observer is also removed by
        // hand in onDestroyView.
        podcastViewModelLazy.value.observePodcastPlayerState(this@BasePlaylistFragment, playerObserver)

        setContent { PlaylistFragmentContent() }
    }

    override fun onDestroyView() {
        // Reverses the registrations made in onCreateView, so the shared view model holds no
        // observer or listener from a destroyed view.
        podcastViewModelLazy.value.unobservePodcastPlayerState(playerObserver)
        // Also cleared here because the view can be destroyed without onResume running again.
        podcastViewModelLazy.value.updatePodcastListScreen(false)
        getPlaylistViewModel().removePodcastUpdateListener()
        super.onDestroyView()
    }

    override fun onResume() {
        // The list-screen flag is true only between onResume and onPause.
        podcastViewModelLazy.value.updatePodcastListScreen(true)
        super.onResume()
    }

    override fun onPause() {
        podcastViewModelLazy.value.updatePodcastListScreen(false)
        super.onPause()
    }

    // Invoked with the index of the page the pager settles on
    private fun onCurrentPage(): (Int) -> Unit = { page ->
        getPlaylistViewModel().sendScreenView(getTabs()[page])
    }

    @Composable
    private fun PlaylistFragmentContent() {
        // The order of these titles is the pager page order. The page index passed to
        // onCurrentPage is looked up in this list.
        val tabTitles = getTabs()
        val titleUI = getSectionTitleUI()

        // All three card kinds are drawn as 110 dp squares.
        val downloadCardUI = getDownloadedCardItemUI(modifier = Modifier.size(110.dp))
        val queueCardUI = getQueuedCardUI(modifier = Modifier.size(110.dp))
        val recentCardUI = getRecentlyPlayedCardUI(modifier = Modifier.size(110.dp))

        Content(
            title = stringResource(id = AppResources.string.my_playlist),
            pagerData = PagerContainerData(
                pagerState = rememberPagerState(),
                titleUI = titleUI,
                tabTitles = tabTitles,
                downloadedCardUI = downloadCardUI,
                downloadedEpisodesLazyState = getPlaylistViewModel().downloadedLazyListState,
                queuedCardUI = queueCardUI,
                queueEpisodesLazyState = getPlaylistViewModel().queueLazyListState,
                recentCardUI = recentCardUI,
                recentEpisodesLazyState = getPlaylistViewModel().recentLazyListState,
                composableContent = getTabUI(tabTitles),
                onCurrentPage = onCurrentPage()
            ),
            onBackClick = {
                try {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } catch (exception: Exception) {

                }
            },
        )
    }

    open fun getSectionTitleUI(): @Composable (String)-> Unit = { SectionTitleContent(it) }

    /**
     * Must return one title per pager page, in page order. The title at index i is sent as the
     * screen-view chapter for page i.
     */
    abstract fun getTabs(): List<String>

    abstract fun getTabUI(tabs: List<String>): @Composable (ColumnScope.(PagerState) -> Unit)

    abstract fun getDownloadedCardItemUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit

    abstract fun getQueuedCardUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit

    abstract fun getRecentlyPlayedCardUI(modifier: Modifier = Modifier): @Composable (PodcastCardItemData) -> Unit
}
