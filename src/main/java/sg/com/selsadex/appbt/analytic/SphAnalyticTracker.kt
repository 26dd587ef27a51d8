/*
 * Relays activity pause/resume as comScore foreground exit/enter, and audio start/stop as comScore
 * UX inactive/active notifications.
 */
package sg.com.selsadex.appbt.analytic

import com.comscore.Analytics

class SphAnalyticTracker {
    fun onActivityPause() {
        Analytics.notifyExitForeground()
    }

    fun onActivityResume() {
        Analytics.notifyEnterForeground()
    }

    fun startAudioPlayback() {
        Analytics.notifyUxActive()
    }

    fun stopAudioPlayback() {
        Analytics.notifyUxInactive()
    }
}
