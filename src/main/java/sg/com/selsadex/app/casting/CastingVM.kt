/*
 * ViewModel that links the screen to the shared Cast session manager and exposes the current
 * session and the casting state as LiveData. setup must run before any callbacks arrive: it
 * fetches the session manager, adopts any session that already exists, and registers the
 * CastSessionListener, which then keeps both LiveData values and the PodcastPlayHandler in step.
 * Clearing the ViewModel unregisters the listener.
 */
package sg.com.selsadex.app.casting

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.GooglePlayServicesUnavailable
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler

class CastingVM : ViewModel(), KoinComponent {

    val podcastHandler = inject<PodcastPlayHandler>()

    var sessionManager: SessionManager? = null

    val currentSession = MutableLiveData<CastSession?>()
    /**
     * Starts from the handler's own state, so a new ViewModel shows what the handler already knows
     * before any session callback arrives.
     */
    val castingState = MutableLiveData<CastingState>().also {
        it.value = podcastHandler.value.castingState
    }

    val sessionListener = CastSessionListener(currentSession, castingState, podcastHandler.value)

    fun setup(context: Context) {
        try {
            sessionManager =
                CastContext.getSharedInstance(context.applicationContext).sessionManager

            sessionManager?.let { manager ->
                manager.currentCastSession?.let {
                    currentSession.value = it
                    // A session can exist without being connected; in that case only the session
                    // is published and the state keeps its starting value.
                    if (it.isConnected) {
                        castingState.value = CastingState.Connected
                        podcastHandler.value.updateCastingState(CastingState.Connected)
                    }
                }
                manager.addSessionManagerListener(sessionListener, CastSession::class.java)
            }
        } catch (exception: Exception) {
            castingState.value = CastingState.Error(GooglePlayServicesUnavailable())
            podcastHandler.value.updateCastingState(castingState.value!!)
        }
    }

    fun disconnect() {
        // Stops remote playback only; the Cast session itself stays open.
        currentSession.value?.remoteMediaClient?.stop()
    }

    override fun onCleared() {
        super.onCleared()
        destroy()
    }

    fun destroy() {
        sessionManager?.removeSessionManagerListener(sessionListener, CastSession::class.java)
    }

    fun observeCastingState(lifecycleOwner: LifecycleOwner, observer: Observer<CastingState>) {
        castingState.observe(lifecycleOwner, observer)
    }

    fun unobserveCastingState(observer: Observer<CastingState>) {
        castingState.removeObserver(observer)
    }

}
