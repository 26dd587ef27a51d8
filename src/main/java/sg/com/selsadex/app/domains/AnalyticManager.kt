package sg.com.selsadex.app.domains

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.lotame.Lotame
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.alvator.core.AlvatorEvent
import sg.com.selsadex.platform.android.alvator.core.payload.AlvatorPayloadKey

/**
 * The current version's analytics: each event goes to Alvator with the data's fields, and its
 * ruleset names the event for every analytics service; screen views also reach Lotame's audience
 * tracker.
 */
abstract class AnalyticManager() : KoinComponent {

    /** The older form: Firebase is one of Alvator's services, so the instance is not needed. */
    @Suppress("UNUSED_PARAMETER")
    constructor(firebaseAnalytics: FirebaseAnalytics) : this()

    /** The video player's events. */
    enum class AnalyticType(val event: AlvatorEvent) {
        VIDEO_START(AlvatorEvent.VideoStart),
        VIDEO_PLAY(AlvatorEvent.VideoPlay),
        VIDEO_PAUSE(AlvatorEvent.VideoPause),
        VIDEO_CLOSE(AlvatorEvent.VideoClose),
        VIDEO_SEEK(AlvatorEvent.VideoSeek),
        VIDEO_SHARE(AlvatorEvent.VideoShare),
        VIDEO_PROGRESS(AlvatorEvent.VideoProgress),
        VIDEO_COMPLETE(AlvatorEvent.VideoComplete),
    }

    private val alvator: Alvator by inject()
    private val loginManager: LoginManager by inject()
    private val lotame: Lotame by inject()
    private val firebaseAnalytics: FirebaseAnalytics by inject()
    open val remoteConfigProvider: RemoteConfigProvider by inject()

    /** A virtual page view is a further page of a listing, such as the next page of results. */
    fun sendScreenViewEvent(analyticsData: AnalyticsData, isVirtualPageView: Boolean = false) {
        send(if (isVirtualPageView) AlvatorEvent.VirtualScreenView else AlvatorEvent.ScreenView, analyticsData)
        val visitorId = if (loginManager.isUserLoggedIn()) loginManager.userSession.visitorId else ""
        lotame.sendTracker(analyticsData, visitorId)
    }

    fun sendClickEvent(analyticsData: AnalyticsData) = send(AlvatorEvent.CustomAction, analyticsData)

    fun sendPushEvent(data: AnalyticsData) = send(AlvatorEvent.Push, data)

    fun sendSearchEvent(data: AnalyticsData) = send(AlvatorEvent.Search, data)

    fun sendScrollDepthEvent(data: AnalyticsData) = send(AlvatorEvent.ScrollDepth, data)

    fun sendVideoEvent(type: AnalyticType, data: AnalyticsData) = send(type.event, data)

    /** Neuron keeps [visitorId] as the signed-in user's id, Welredor the account's email. */
    fun sendUserLoggedInEvent(visitorId: String) {
        alvator.sendEvent(
            AlvatorEvent.UserLoggedIn,
            mapOf(
                AlvatorPayloadKey.Neuron.MySPHUserId.value to visitorId,
                @Suppress("DEPRECATION") AlvatorPayloadKey.Welredor.UpdateIdentityUserEmail.value to loginManager.userSession.emailAddress,
            )
        )
    }

    /** Firebase In-App Messaging shows its campaigns on these two analytics events. */
    fun sendStartInAppMessagingEvent(analyticsData: AnalyticsData) =
        firebaseAnalytics.logEvent("startInAppMessaging", analyticsData.toNeuronBundle())

    fun sendStartHomeViewInAppMessagingEvent(analyticsData: AnalyticsData) =
        firebaseAnalytics.logEvent("startHomeViewInAppMessaging", analyticsData.toNeuronBundle())

    fun sendUserLoggedOutEvent() = alvator.sendEvent(AlvatorEvent.UserLoggedOut, emptyMap())

    private fun send(event: AlvatorEvent, data: AnalyticsData) = alvator.sendEvent(event, data.toMap())
}
