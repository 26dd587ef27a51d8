/*
 * Holds a single in-memory mute flag, false until set, that callers write and read back to keep
 * the mute choice; each call is logged.
 */
package sg.com.selsadex.app.views.brightcove.usecase

import timber.log.Timber

class VideoAudioMuteManager() {
    private var isMute = false

    fun setMuteStatus(isMuteUpdate: Boolean) {
        isMute = isMuteUpdate
        Timber.d("MuteIssue: VideoAudioMuteManager : setMuteStatus setting isMute to:: $isMute")
    }

    fun getMuteStatus() : Boolean {
        Timber.d("MuteIssue: VideoAudioMuteManager : getMuteStatus returning isMute:: $isMute")
        return isMute
    }
}
