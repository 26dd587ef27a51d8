/*
 * Forwards audio playback start and stop to the injected Alvator as Comscore UX active and
 * inactive notifications.
 */
package sg.com.selsadex.app.analytic

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.alvator.core.AnalyticsServiceType
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction

class SphAnalyticTracker : KoinComponent {

    private val alvator: Alvator by inject()

    fun startAudioPlayback() {
        // The trailing lambda does nothing, so the outcome of each action is ignored.
        alvator.handleAction(AlvatorAction.NotifyComscoreUxActive, AnalyticsServiceType.Comscore, { })
    }

    fun stopAudioPlayback() {
        alvator.handleAction(AlvatorAction.NotifyComscoreUxInactive, AnalyticsServiceType.Comscore, { })
    }
}
