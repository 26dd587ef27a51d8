/*
 * Reacts to Play Core install-state changes for the given activity: a finished download makes the
 * main view show an update message, and a finished install unregisters the activity's stored
 * listener from the update manager.
 */
package sg.com.selsadex.app.views.bnavigation

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class AppUpdateInstallListener(private val activity: MainActivity) :
    InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                with(activity) {
                    mainView.showAppUpdateMessage(MainActivityCallback(this, 1))
                }
            }
            InstallStatus.INSTALLED -> {
                with(activity) {
                    // Skipped when the activity holds no listener; every other status is ignored.
                    appUpdateStateListener?.run {
                        getAppUpdateManager().unregisterListener(this)
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }
    }
}
