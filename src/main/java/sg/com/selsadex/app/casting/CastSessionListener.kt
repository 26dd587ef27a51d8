/*
 * Turns Cast session lifecycle callbacks into two LiveData values and a state push to the podcast
 * play handler. Started and resumed sessions publish the session and Connected. Ended sessions,
 * failed starts and failed resumes clear the session and publish Disconnected. A suspended session
 * reports Disconnected but keeps the session value. The in-progress callbacks for starting, ending
 * and resuming do nothing.
 */
package sg.com.selsadex.app.casting

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler

class CastSessionListener(val castSessionLiveData: MutableLiveData<CastSession?>, val castingStateLiveData: MutableLiveData<CastingState>, val podcastPlayHandler: PodcastPlayHandler) : SessionManagerListener<CastSession> {
        override fun onSessionEnded(session: CastSession, error: Int) {
            castSessionLiveData.value = null
            updateState(CastingState.Disconnected)
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            castSessionLiveData.value = session
            updateState(CastingState.Connected)
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            castSessionLiveData.value = null
            updateState(CastingState.Disconnected)
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            castSessionLiveData.value = session
            updateState(CastingState.Connected)
        }

        override fun onSessionStarting(session: CastSession) {

        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            castSessionLiveData.value = null
            updateState(CastingState.Disconnected)
        }

        override fun onSessionEnding(session: CastSession) {

        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {

        }

        /**
         * The session stays in castSessionLiveData here, so observers can see Disconnected while a
         * session object is still held.
         */
        override fun onSessionSuspended(session: CastSession, error: Int) {
            updateState(CastingState.Disconnected)
        }

        /**
         * Sets LiveData.value, which has to run on the main thread. The handler gets the same
         * state right after the LiveData does, so the two stay in step.
         */
        private fun updateState(state: CastingState) {
            castingStateLiveData.value = state
            podcastPlayHandler.updateCastingState(state)
        }
    }
