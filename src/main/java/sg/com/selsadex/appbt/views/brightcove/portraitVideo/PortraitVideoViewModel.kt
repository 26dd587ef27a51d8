/*
 * Fetches a video by id through the injected video manager, publishes it as a load action on a
 * LiveData that the screen observes, and pauses the podcast player while it is playing. loadVideo
 * and observeLiveDataAction share actionLiveData, so an observer registered before or after the
 * fetch completes still receives the latest action, because LiveData hands its current value to
 * new active observers.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.appbt.views.brightcove.BrightCoveVideoManager
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.view.PortraitVideoView
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

class PortraitVideoViewModel : ViewModel(), KoinComponent {

    private val brightCoveVideoManager: BrightCoveVideoManager by inject()
    private val podcastPlayHandler: Lazy<PodcastPlayHandler> = inject()
    private val actionLiveData: MutableLiveData<PortraitVideoView.Action> = MutableLiveData()

    fun loadVideo(videoId: String) {
        brightCoveVideoManager.getVideo(videoId, object : VideoListener() {
            override fun onVideo(video: Video?) {
                // A null video publishes nothing, so observers see no new action and any earlier
                // value stays.
                if (null != video) {
                    actionLiveData.value = PortraitVideoView.Action.LoadBrightCoveVideo(video)
                }
            }
        })
    }

    fun observeLiveDataAction(lifecycle: LifecycleOwner, observer: Observer<PortraitVideoView.Action>) {
        actionLiveData.observe(lifecycle, observer)
    }

    fun pausePodcastPlayer() {
        // The pause is skipped unless the current state is Playing, and the handler is resolved
        // only when this is first called.
        if (podcastPlayHandler.value.playerState is PodcastPlayerState.Playing) {
            podcastPlayHandler.value.pausePodcast()
        }
    }
}
