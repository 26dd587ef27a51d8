/*
 * Turns player view events into calls on the play handler, view models, display use case and
 * fragment, and sends one click analytics event per action. Analytics always describe the first
 * item of the handler's current playing list, so no event is sent while that list is empty.
 * Expanding and collapsing update the same four pieces of state in the same order and then ask the
 * view model to resend the player state. Download and queue are gated by the features manager and
 * show a toast when refused. Text-to-speech navigation loads articles through the view model by
 * index.
 */
package sg.com.selsadex.app.views.bnavigation.play.podcast.player.listeners

import android.Manifest
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.time.Duration
import sg.com.selsadex.app.casting.CastingVM
import sg.com.selsadex.appbt.domains.ArticleShare
import sg.com.selsadex.appbt.domains.usecases.BasePodcastFeaturesManager
import sg.com.selsadex.app.utils.AndroidUtils
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastManager
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerViewImpl
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.TimerDialog
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastDownloadCallback
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.PodcastUpdateCallback
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerAnalyticManager
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.appbt.domains.AnalyticManager.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickTitle
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.appbt.domains.AnalyticManager.ScreenName
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.R
import sg.com.selsadex.podcast.util.PermissionUtils
import sg.com.selsadex.podcast.view.ListenOnDialog
import sg.com.selsadex.usecase.podcast.PodcastDisplayState
import sg.com.selsadex.usecase.podcast.PodcastDisplayUseCase

open class PodcastPlayerViewListener(
    private val fragment: PodcastPlayerFragment,
    private val rootView: PodcastPlayerViewImpl,
    private val podcastPlayHandler: PodcastPlayHandler,
    private val podcastManager: PodcastManager,
    private val articleShare: ArticleShare,
    private val fragmentManager: FragmentManager,
    private val podcastVM: PodcastVM,
    private val castingVM: CastingVM,
    private val podcastDisplayUseCase: PodcastDisplayUseCase,
    private val podcastPlayerAnalyticManager: PodcastPlayerAnalyticManager,
    private val podcastFeaturesManager: BasePodcastFeaturesManager
) : OnPlayerListener {

    /**
     * Registered when this listener is constructed; its callback opens the same listen-on dialog
     * that cast shows directly.
     */
    private val permissionLauncher =
        PermissionUtils.createPermissionLauncher(
            fragment,
            R.string.podcast_module_listen_on_permission_needed_message
        ) {
            ListenOnDialog().show(fragmentManager, null)
        }

    companion object {
        /**
         * Sends a click event with an empty title.
         */
        fun PodcastPlayerViewListener.trackClick(action: ClickAction) {
            sendClickAnalytics(action, "")
        }
    }

    /**
     * Looks up only the first item of the current playing list; when the list is empty nothing is
     * sent. The event carries the handler's current timestamp.
     */
    private fun sendClickAnalytics(action: ClickAction, title: String) {
        podcastPlayHandler.currentPlayingList.firstOrNull()?.let { podcastData ->
            podcastPlayerAnalyticManager.sendClickEvent(
                action,
                title,
                podcastData,
                podcastPlayHandler.getCurrentTimestamp()
            )
        }
    }

    /**
     * Unlike sendClickAnalytics, this passes the seek's end time as the timestamp, followed by its
     * start time, instead of the current playback position.
     */
    override fun onSeekEnded(seekStartTime: Duration, seekEndTime: Duration) {
        podcastPlayHandler.currentPlayingList.firstOrNull()?.let { podcastData ->
            podcastPlayerAnalyticManager.sendClickEvent(
                ClickAction.SEEK,
                "",
                podcastData,
                seekEndTime,
                seekStartTime
            )
        }
    }

    override fun cast() {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31, so on API 30 (R) and below
        // the dialog opens without a permission check.
        if (AndroidUtils.versionSDKInt <= Build.VERSION_CODES.R) {
            ListenOnDialog().show(fragmentManager, null)
        } else {
            PermissionUtils.checkPermission(
                fragment.requireActivity(),
                permissionLauncher,
                Manifest.permission.BLUETOOTH_CONNECT,
                R.string.podcast_module_listen_on_permission_needed_message
            ) {
                ListenOnDialog().show(fragmentManager, null)
            }
        }
        // Tracked on every tap, whether or not the permission check lets the dialog open.
        trackClick(ClickAction.CHROMECAST)
    }

    /**
     * Stops local playback and also drops any cast session, so closing never leaves audio playing
     * on a remote device.
     */
    override fun closePlayer() {
        podcastPlayHandler.stopPodcast()
        castingVM.disconnect()
        trackClick(ClickAction.REMOVE)
    }

    /**
     * Records the mini-player screen for later analytics, publishes the collapsed state, shows the
     * bottom navigation, collapses the view, then has the view model resend its state so observers
     * redraw for the new size.
     */
    override fun collapsePlayer() {
        podcastPlayerAnalyticManager.setLevel2(ScreenName.MINI_PLAYER)
        podcastDisplayUseCase.onChangeDisplayState(PodcastDisplayState.Collapsed)
        fragment.updateBottomNavVisible(true)
        rootView.collapsePlayer()
        podcastVM.setPodcastPlayerExpanded(false)
        podcastVM.resendPlayerState()
    }

    /**
     * When the features manager refuses, nothing is sent to the podcast manager and no analytics
     * are recorded; only the toast is shown.
     */
    override fun download(podcastData: PodcastData, listener: PodcastDownloadCallback) {
        if (podcastFeaturesManager.isDownloadAllowedForAnonymousUsers()) {
            podcastManager.handleDownloadRequest(
                podcastData.podcastId,
                listener,
                rootView.isFullscreen
            )
            trackClick(ClickAction.DOWNLOAD)
        } else {
            // The anonymous-user message is a format string; the download verb is substituted into
            // it.
            Toast.makeText(
                fragment.context, java.lang.String.format(
                    fragment.getString(R.string.podcast_module_user_anonymous_error),
                    fragment.getString(R.string.podcast_episode_download_verb)
                ), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Mirror of collapsePlayer: full-screen analytics level, expanded state, hidden bottom
     * navigation, then the state is resent.
     */
    override fun expandedPlayer() {
        podcastPlayerAnalyticManager.setLevel2(ScreenName.FULL_SCREEN_PLAYER)
        podcastDisplayUseCase.onChangeDisplayState(PodcastDisplayState.Expanded)
        fragment.updateBottomNavVisible(false)
        rootView.expandPlayer()
        podcastVM.setPodcastPlayerExpanded(true)
        podcastVM.resendPlayerState()
    }

    override fun forward() {
        podcastPlayHandler.forwardPodcast(OnPlayerListener.PODCAST_REWIND_FORWARD_TIME)
        trackClick(ClickAction.FORWARD)
    }

    /**
     * The neighbour is looked up by the current index, and the load uses currentIndex + 1. When
     * there is no next item, nothing happens and no click is tracked.
     */
    override fun next(currentIndex: Int) {
        val nextItem = podcastVM.getNextTextToSpeechItem(currentIndex)
        if (nextItem != null) {
            podcastVM.loadArticleAndPlayTextToSpeech(nextItem.id, currentIndex + 1)
            trackClick(ClickAction.NEXT)
        }
    }

    override fun onClickTextToSpeechPlaylistItem(articleId: String, index: Int) {
        podcastVM.loadArticleAndPlayTextToSpeech(articleId, index)
        // The title uses a one-based position, so index 0 is sent as "<playlist>::1".
        sendClickAnalytics(ClickAction.CLICK, "${ClickTitle.PLAYLIST.value}::${index + 1}")
    }

    /**
     * Collapses the player before launching the article screen. The bundle opens a single article,
     * using the podcast id both as the selected id and as that article's id.
     */
    override fun openArticle(data: PodcastData) {
        sendClickAnalytics(ClickAction.CLICK, ClickTitle.ARTICLE_CONTENT.value)
        collapsePlayer()
        ArticleDetailsActivity.launch(
            fragment.requireContext(),
            ArticleInfoBundle(
                data.podcastId,
                listOf(
                    ArticleInfo(
                        data.podcastId,
                        data.shareUrl
                    )
                ),
                From.PODCAST.value,
            )
        )
    }

    override fun pause() {
        podcastPlayHandler.pausePodcast()
        trackClick(ClickAction.PAUSE)
    }

    override fun play() {
        podcastPlayHandler.resumePodcast()
        trackClick(ClickAction.PLAY)
    }

    /**
     * Same as next, but the load uses currentIndex - 1, and nothing happens when there is no
     * previous item.
     */
    override fun previous(currentIndex: Int) {
        val previousItem = podcastVM.getPreviousTextToSpeechItem(currentIndex)
        if (previousItem != null) {
            podcastVM.loadArticleAndPlayTextToSpeech(previousItem.id, currentIndex - 1)
            trackClick(ClickAction.PREVIOUS)
        }
    }

    /**
     * The action is chosen from the item's state before the request: an already queued item is
     * tracked as REMOVE, otherwise as ADD.
     */
    override fun queue(podcastData: PodcastData, listener: PodcastUpdateCallback) {
        if (podcastFeaturesManager.isQueueAllowedForAnonymousUsers()) {
            if (podcastData.isQueued) {
                trackClick(ClickAction.REMOVE)
            } else {
                trackClick(ClickAction.ADD)
            }
            podcastManager.handleQueueRequest(podcastData.podcastId, listener)
        } else {
            Toast.makeText(
                fragment.context, String.format(
                    fragment.getString(R.string.podcast_module_user_anonymous_error),
                    fragment.getString(R.string.podcast_episode_queue_verb)
                ), Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun rewind() {
        podcastPlayHandler.rewindPodcast(OnPlayerListener.PODCAST_REWIND_FORWARD_TIME)
        trackClick(ClickAction.REWIND)
    }

    /**
     * Refreshes the speed state flow before the speed layout is shown.
     */
    override fun showAdjustPlaybackSpeed() {
        podcastVM.updatePlaybackSpeedStateFlow()
        rootView.showAdjustSpeedLayout()
    }

    /**
     * Only changes live playback; persisting the speed and sending analytics happen in
     * savePlaybackSpeed.
     */
    override fun setPlaybackSpeed(speed: Float) {
        podcastPlayHandler.setPlaybackSpeed(speed)
    }

    override fun savePlaybackSpeed(speed: Float) {
        // Updates the observed speed state and persists it before the analytics event is sent.
        podcastVM.updatePlaybackSpeedStateFlow(speed)
        podcastVM.savePlaybackSpeed(speed)
        // Rounds half up to at most two decimals. 1.5f gives "1.5x", 1.0f gives "1x" and 1.1f
        // gives "1.1x".
        val df = DecimalFormat("#.##")
        df.roundingMode = RoundingMode.HALF_UP
        val displaySpeedText = df.format(speed)
        sendClickAnalytics(
            ClickAction.CLICK,
            "${ClickTitle.SPEED.value}::${displaySpeedText}x"
        )
    }

    /**
     * Opens the podcast playlist through the fragment, then collapses the player, which also
     * publishes the collapsed state.
     */
    override fun showPlayList() {
        fragment.showPodcastPlaylist()
        sendClickAnalytics(ClickAction.CLICK, ClickTitle.PLAYLIST.value)
        collapsePlayer()
    }

    /**
     * The text-to-speech playlist is refreshed first, so the view renders the updated list before
     * it is shown.
     */
    override fun showTextToSpeechPlaylist() {
        podcastVM.updateTextToSpeechPlaylist()
        rootView.renderTextToSpeechPlaylist(podcastVM.ttsPlaylist)
        rootView.showTextToSpeechPlaylist()
        sendClickAnalytics(ClickAction.CLICK, ClickTitle.PLAYLIST.value)
    }

    /**
     * Shares the episode's share URL with its title as the subject text.
     */
    override fun share(podcastData: PodcastData) {
        articleShare.share(
            fragment.requireContext(), podcastData.shareUrl, podcastData.title
        )
        trackClick(ClickAction.SHARE)
    }

    override fun sleepTimer() {
        // Shown under the "TIMER_DIALOG" tag, which other code can use to find it in the fragment
        // manager; the dialog does not report back through this listener.
        TimerDialog().show(fragmentManager, "TIMER_DIALOG")
    }
}
