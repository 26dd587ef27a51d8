/*
 * Holds one in-memory mute flag, false at start; muteStatus reads and writes it, logging each
 * access and adding no other rule.
 */
package sg.com.selsadex.appbt.views.brightcove.usecase

import timber.log.Timber

class VideoAudioMuteManager {
    private var isMute = false

    var muteStatus: Boolean
        get() {
            Timber.d("MuteIssue: VideoAudioMuteManager : getMuteStatus returning isMute:: $isMute")
            return isMute
        }
        set(isMuteUpdate) {
            isMute = isMuteUpdate
            Timber.d("MuteIssue: VideoAudioMuteManager : setMuteStatus setting isMute to:: $isMute")
        }
}
