/*
 * Owns the Cast session manager for a screen and exposes casting state to observers. setup must
 * run first, on the main thread: it fetches the shared CastContext, adopts any session already
 * running and registers CastSessionListener, which then keeps the LiveData and PodcastPlayHandler
 * updated. The listener is removed again in destroy, which onCleared calls.
 */
package sg.com.selsadex.appbt.casting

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
import sg.com.selsadex.app.casting.CastingState
import sg.com.selsadex.app.domains.GooglePlayServicesUnavailable
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler

class CastingVM : ViewModel(), KoinComponent {

    private var sessionManager: SessionManager? = null

    private val podcastPlayHandlerLazy = inject<PodcastPlayHandler>()

    private val sessionLiveData = MutableLiveData<CastSession?>()

    /**
     * Starts from the handler's current state so a new view model shows casting that began
     * earlier; this initializer relies on podcastPlayHandlerLazy being declared above it.
     */
    private val stateLiveData = MutableLiveData<CastingState>().also {
        it.value = podcastPlayHandlerLazy.value.castingState
    }

    private val sessionListener = CastSessionListener(
        sessionLiveData,
        stateLiveData,
        podcastPlayHandlerLazy.value
    )

    override fun onCleared() {
        super.onCleared()
        destroy()
    }

    fun setup(context: Context) {
        try {
            // Throws if Google Play services are unavailable
            sessionManager = CastContext.getSharedInstance(context.applicationContext)
                .sessionManager
            sessionManager?.let { manager ->
                // Pick up a session that is already running
                manager.currentCastSession?.let { session ->
                    sessionLiveData.value = session
                    // A session that exists but is not connected leaves the state unchanged.
                    if (session.isConnected) {
                        stateLiveData.value = CastingState.Connected
                        podcastPlayHandlerLazy.value.updateCastingState(CastingState.Connected)
                    }
                }
                manager.addSessionManagerListener(sessionListener, CastSession::class.java)
            }
        } catch (e: Exception) {
            // Any exception here, not only a Play services failure, is reported as
            // GooglePlayServicesUnavailable.
            stateLiveData.value = CastingState.Error(GooglePlayServicesUnavailable())
            podcastPlayHandlerLazy.value.updateCastingState(stateLiveData.value!!)
        }
    }

    fun observeCastingState(owner: LifecycleOwner, observer: Observer<CastingState>) =
        stateLiveData.observe(owner, observer)

    fun unobserveCastingState(observer: Observer<CastingState>) =
        stateLiveData.removeObserver(observer)

    fun disconnect() {
        // Stops playback on the receiver without ending the session; does nothing when there is no
        // session or remote media client.
        sessionLiveData.value?.remoteMediaClient?.stop()
    }

    fun destroy() {
        sessionManager?.removeSessionManagerListener(sessionListener, CastSession::class.java)
    }
}
