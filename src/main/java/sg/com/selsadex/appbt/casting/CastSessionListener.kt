/*
 * Turns Cast session callbacks into two LiveData streams, the current CastSession and a
 * CastingState, and mirrors each state change into PodcastPlayHandler. A successful start or
 * resume stores the session and reports Connected. An end, or a failed start or resume, clears the
 * session and reports Disconnected. The in-progress callbacks do nothing, so no Loading state is
 * published from here.
 */
package sg.com.selsadex.appbt.casting

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import sg.com.selsadex.app.casting.CastingState
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler

class CastSessionListener(
    private val sessionLiveData: MutableLiveData<CastSession?>,
    private val stateLiveData: MutableLiveData<CastingState>,
    private val podcastPlayHandler: PodcastPlayHandler
) : SessionManagerListener<CastSession> {

    /**
     * Every state change goes through here so LiveData observers and the player handler never
     * disagree; setting value requires the main thread.
     */
    private fun publishState(state: CastingState) {
        stateLiveData.value = state
        podcastPlayHandler.updateCastingState(state)
    }

    override fun onSessionEnded(session: CastSession, reason: Int) {
        sessionLiveData.value = null
        publishState(CastingState.Disconnected)
    }

    override fun onSessionEnding(session: CastSession) {
    }

    override fun onSessionResumeFailed(session: CastSession, reason: Int) {
        sessionLiveData.value = null
        publishState(CastingState.Disconnected)
    }

    override fun onSessionResumed(session: CastSession, resumedNewSession: Boolean) {
        sessionLiveData.value = session
        publishState(CastingState.Connected)
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
    }

    override fun onSessionStartFailed(session: CastSession, reason: Int) {
        sessionLiveData.value = null
        publishState(CastingState.Disconnected)
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        sessionLiveData.value = session
        publishState(CastingState.Connected)
    }

    override fun onSessionStarting(session: CastSession) {
    }

    /**
     * Suspension reports Disconnected but keeps the stored session, so a later onSessionResumed
     * can restore Connected.
     */
    override fun onSessionSuspended(session: CastSession, reason: Int) {
        publishState(CastingState.Disconnected)
    }
}
