/*
 * Loads a Brightcove video by ID and posts the result as an action on LiveData that the player
 * screen observes, turning catalog callbacks into a load or error action. It also pauses the
 * podcast player when it is playing, and forwards the playing status to the video event bus.
 */
package sg.com.selsadex.app.views.brightcove

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.casting.VideoPlayerEventBus
import sg.com.selsadex.appbt.casting.VideoPlayerStatus
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState

class BrightCoveViewModel : ViewModel(), KoinComponent {

    private val videoManager: BrightCoveVideoManager by inject()
    private val podcastPlayHandler: PodcastPlayHandler by inject()
    private val videoPlayerEventBus: VideoPlayerEventBus by inject()
    private val actionLiveData = MutableLiveData<BrightCoveView.Action>()

    fun loadVideo(videoId: String) {
        videoManager.getVideo(videoId, object : VideoListener() {

            override fun onError(errors: MutableList<CatalogError>) {
                super.onError(errors)
                // Posts the first error's message; with no errors or a null message the posted
                // value is null, so observers receive a null action.
                actionLiveData.value =
                    errors.firstOrNull()?.message?.let {
                        BrightCoveView.Action.OnError(it)
                    }
            }

            override fun onVideo(video: Video?) {
                // A null video posts nothing, so observers keep the previous action.
                video?.let {
                    actionLiveData.value = BrightCoveView.Action.LoadBrightCoveVideo(video)
                }
            }
        })
    }

    fun observeLiveDataAction(lifecycle: LifecycleOwner, observer: Observer<BrightCoveView.Action>) {
        actionLiveData.observe(lifecycle,observer)
    }

    fun pausePodcastPlayer(){
        when (podcastPlayHandler.playerState) {
            is PodcastPlayerState.Playing -> podcastPlayHandler.pausePodcast()
            else -> Unit
        }
    }
    fun setVideoStatus(videoPlayerStatus: VideoPlayerStatus){
        // Only PLAYING is emitted and other statuses are dropped; the emit runs in viewModelScope,
        // so it is cancelled once the view model is cleared.
        if (videoPlayerStatus == VideoPlayerStatus.PLAYING){
            viewModelScope.launch{
                videoPlayerEventBus.emitVideoEvent(videoPlayerStatus)
            }

        }
    }
}
