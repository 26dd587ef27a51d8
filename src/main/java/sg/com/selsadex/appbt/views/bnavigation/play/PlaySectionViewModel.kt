/*
 * Backs the play section screen. On construction it subscribes the repository's media play
 * sections into a LiveData list and asks the podcast manager to load queued, downloaded and
 * recently played podcasts. It also serves as the autoplay listener for two listener interfaces,
 * turning video clicks, mute toggles and playhead reports into LiveData. The fragment observes
 * that LiveData with a lifecycle owner. The analytics manager is resolved lazily from Koin, on the
 * first updateAnalyticData call.
 */
package sg.com.selsadex.appbt.views.bnavigation.play

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.section.MediaPlayListingSectionsRepo
import sg.com.selsadex.appbt.domains.listeners.OnAutoplayVideoAudioClickListener
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.PodcastManager
import sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers.SectionItemObserverImpl
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption

class PlaySectionViewModel(
    sectionRepo: MediaPlayListingSectionsRepo,
    podcastManager: PodcastManager
) : ViewModel(), KoinComponent, OnAutoplayVideoAudioClickListener,
    sg.com.selsadex.app.domains.listeners.OnAutoplayVideoAudioClickListener {

    /** The list position of the last clicked video card; the media feed refreshes that article. */
    val clickedPosition = MutableLiveData<Int>()

    override fun onVideoItemClicked(position: Int, playbackPosition: Long) {
        clickedPosition.postValue(position)
    }

    override fun onAudioToggleClicked() {}


    private val sectionList = MutableLiveData<List<SectionItem>>()
    private val videoAudioSetting = MutableLiveData<VideoAudioSettingOption>()

    private val analyticsManager by inject<PlaySectionAnalyticsManager>()

    init {
        sectionRepo.getMediaPlaySections().subscribe(SectionItemObserverImpl(sectionList))
        podcastManager.loadAllQueuedPodcasts()
        podcastManager.loadAllDownloadedPodcasts()
        podcastManager.loadAllRecentPlayPodcasts()
    }

    fun observeSectionList(viewLifecycleOwner: LifecycleOwner, observer: Observer<List<SectionItem>>) {
        sectionList.observe(viewLifecycleOwner, observer)
    }

    fun updateAnalyticData() = analyticsManager.setLevel2()

    fun observeVideoAudioMuteUnmuteValue(viewLifecycleOwner: LifecycleOwner, observer: Observer<VideoAudioSettingOption>) {
        videoAudioSetting.observe(viewLifecycleOwner, observer)
    }

    private val playheadPositions = mutableMapOf<String, Long>()
    private val playheadPositionList = MutableLiveData<Map<String, Long>>()

    fun observePlayheadPositionListLiveData(viewLifecycleOwner: LifecycleOwner,
                                            observer: Observer<Map<String, Long>>){
        playheadPositionList.observe(viewLifecycleOwner, observer)
    }

    /**
     * Empty ids are ignored. The map is written and copied under its own lock, so each posted
     * snapshot is a separate copy taken after the write. Reporting id A at 5000 and then A at 7000
     * leaves the single entry A=7000. postValue can merge rapid posts, so observers may see only
     * the latest snapshot.
     */
    override fun onAddVideoIdAndPlayheadPosition(videoId: String, playheaderPosition: Long) {
        if (videoId.isNotEmpty()){
            synchronized(playheadPositions) {
                playheadPositions[videoId] = playheaderPosition
                playheadPositionList.postValue(playheadPositions.toMap())
            }
        }
    }

    override fun onToggleMuteAndUnmute(option: VideoAudioSettingOption){
        // postValue lets this be called from any thread, and observers receive the option on the
        // main thread.
        videoAudioSetting.postValue(option)
    }
}
