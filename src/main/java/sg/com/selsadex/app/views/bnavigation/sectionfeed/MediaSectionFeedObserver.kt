package sg.com.selsadex.app.views.bnavigation.sectionfeed

import androidx.lifecycle.Observer
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption

// kind 0 observes the autoplay audio option, any other kind the video playhead list.
internal class MediaSectionFeedObserver(private val fragment: MediaSectionFeedFragment, private val kind: Int): Observer<Any> {
    override fun onChanged(it: Any) {
        // The casts assume each kind is registered on the matching LiveData. A mismatched value
        // throws ClassCastException at the first change.
        when (kind) {
            0 -> {
                fragment.rootView.updateAutoPlayVideoAudioOption(it as VideoAudioSettingOption)
            }
            else -> {
                fragment.rootView.updateVideoPlayheadList(it as MutableMap<String, Long>)
            }
        }
    }
}
