/*
 * Fetches a video by id through the injected video manager and publishes it as a load action on a
 * LiveData that the view observes. It also pauses the podcast player when it is playing. Koin
 * resolves both dependencies lazily, on first use.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.app.views.brightcove.BrightCoveVideoManager
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.view.PortraitVideoView
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

class PortraitVideoViewModel : ViewModel(), KoinComponent {

    private val videoManager by inject<BrightCoveVideoManager>()

    private val podcastPlayHandler by inject<PodcastPlayHandler>()

    val actionLiveData = MutableLiveData<PortraitVideoView.Action>()

    fun loadVideo(videoId: String) {
        videoManager.getVideo(videoId, object : VideoListener() {
            override fun onVideo(video: Video?) {
                // A null video from the callback is dropped, so observers only receive an action
                // when a video exists.
                video?.let {
                    actionLiveData.value = PortraitVideoView.Action.LoadBrightCoveVideo(it)
                }
            }
        })
    }

    fun observeLiveDataAction(
        lifecycle: LifecycleOwner,
        observer: Observer<PortraitVideoView.Action>
    ) {
        // The observer is removed when the owner's lifecycle is destroyed, and while the owner is
        // active it also receives the latest action already set.
        actionLiveData.observe(lifecycle, observer)
    }

    fun pausePodcastPlayer(){
        // Only the Playing state triggers a pause, and any other state leaves the handler
        // untouched.
        if (podcastPlayHandler.playerState is PodcastPlayerState.Playing){
            podcastPlayHandler.pausePodcast()
        }
    }
}
