package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import androidx.navigation.Navigation
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sg.com.selsadex.app.casting.CastingVM
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.views.bnavigation.MainActivityViewModel
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerViewImpl
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.listeners.PodcastPlayerViewListener
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreenEventsVM
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.miniplayer.state.MiniPlayerMarginState
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.miniplayer.usecases.MiniPlayerMarginUseCase
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.OnTimerFragmentListener
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.SleepTimerRepo
import sg.com.selsadex.appbt.views.podcast.PodcastDisplayUseCase

/**
 * The podcast player that a screen hosts in its player container: the mini player above the
 * screen's bottom bar, opening to the full player. It shows what the podcast view model reports
 * and sits as far above the bottom as the screen now shown needs. Its sleep timer dialog, a child,
 * tells it when the timer starts or stops.
 */
class PodcastPlayerFragment : Fragment(), OnTimerFragmentListener {

    companion object {
        private const val IS_FROM_ARTICLE_DETAIL_TO_PLAYER = "IS_FROM_ARTICLE_DETAIL_TO_PLAYER"

        /** [isFromArticleDetailToPlayer]: an article opens the player, which then starts full screen. */
        fun start(isFromArticleDetailToPlayer: Boolean): PodcastPlayerFragment =
            PodcastPlayerFragment().apply {
                arguments = bundleOf(IS_FROM_ARTICLE_DETAIL_TO_PLAYER to isFromArticleDetailToPlayer)
            }
    }

    private val playerViewLazy = lazy(PodcastPlayerViewImplProvider(this, null, null))
    private val podcastDisplayUseCaseLazy = lazy(PodcastDisplayUseCaseProvider(this, null, null))
    private val miniPlayerMarginUseCaseLazy = lazy(MiniPlayerMarginUseCaseProvider(this, null, null))
    private val podcastPlayHandlerLazy = lazy(PodcastPlayHandlerProvider(this, null, null))
    private val podcastVMLazy =
        lazy(PodcastVMProvider(this, null, PodcastVMActivityProvider(this), null, null))
    private val visibleScreenEventsVMLazy = lazy(
        PodcastPlayerFragmentEventsVMProvider(this, null, PodcastPlayerFragmentActivityProvider(this), null, null)
    )
    private val mainActivityViewModel: MainActivityViewModel by activityViewModel()

    val playerView: PodcastPlayerViewImpl get() = playerViewLazy.value as PodcastPlayerViewImpl
    val podcastDisplayUseCase: PodcastDisplayUseCase get() = podcastDisplayUseCaseLazy.value as PodcastDisplayUseCase
    val miniPlayerMarginUseCase: MiniPlayerMarginUseCase
        get() = miniPlayerMarginUseCaseLazy.value as MiniPlayerMarginUseCase
    private val podcastPlayHandler: PodcastPlayHandler get() = podcastPlayHandlerLazy.value as PodcastPlayHandler
    private val podcastVM: PodcastVM get() = podcastVMLazy.value as PodcastVM
    private val visibleScreenEventsVM: VisibleScreenEventsVM
        get() = visibleScreenEventsVMLazy.value as VisibleScreenEventsVM

    private val backPressedCallback = PodcastPlayerFragmentBackPressedCallback(this)

    /** The players' taps; made in onCreate, as it registers the listen-on permission request. */
    private lateinit var playerListener: PodcastPlayerViewListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerListener = PodcastPlayerViewListener(
            this, playerView, podcastPlayHandler, get(), get(), childFragmentManager, podcastVM,
            activityViewModel<CastingVM>().value, get(), get(), get()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        playerView.inflate(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerView.setPlaybackSpeed(podcastVM.ttsSpeed)
        playerView.setListener(playerListener)
        podcastVM.observePodcastPlayerState(viewLifecycleOwner) {
            playerView.render(it, podcastPlayHandler.getPlayer())
            showTimer()
        }
        // Back closes the full player only: the callback is on while the player is expanded.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        podcastVM.isPodcastPlayerExpanded().observe(viewLifecycleOwner) { backPressedCallback.isEnabled = it }

        val marginMapper = PodcastPlayerFragmentMiniPlayerMarginMapper<VisibleScreen, MiniPlayerMarginState>(this)
        visibleScreenEventsVM.liveData.map { marginMapper.apply(it) }
            .observe(viewLifecycleOwner, PodcastPlayerFragmentMiniPlayerMarginAdjuster(this))

        if (requireArguments().getBoolean(IS_FROM_ARTICLE_DETAIL_TO_PLAYER)) {
            playerView.expandPlayer()
            podcastVM.setPodcastPlayerExpanded(true)
        }
    }

    override fun onDestroyView() {
        playerView.dispose()
        super.onDestroyView()
    }

    override fun timerStarted() = showTimer()

    override fun timerStopped() = showTimer()

    /** The full player's timer label names the timer set, or off (as once its alarm has paused the player). */
    private fun showTimer() = get<SleepTimerRepo>().let { repo ->
        playerView.showTimer(repo.timerOptions.first { it.timeInMillis == repo.alarmTime }.titleId)
    }

    fun getIsFullScreen(): Boolean = playerView.isFullscreen

    /** Back to the mini player. */
    fun collapsePlayer() {
        playerView.collapsePlayer()
        podcastVM.setPodcastPlayerExpanded(false)
    }

    /** Back to the mini player in the view alone, as when its screen is covered. */
    fun collapseViewOnly() {
        playerView.collapsePlayer()
    }

    /** The host's bottom navigation hides under the full player. */
    fun updateBottomNavVisible(isVisible: Boolean) {
        mainActivityViewModel.isBottomNavViewLiveData.value = isVisible
    }

    fun showPodcastPlaylist() {
        Navigation.findNavController(requireActivity(), AppResources.id.navHostFragment)
            .navigate(AppResources.id.navigation_playlist)
    }
}
