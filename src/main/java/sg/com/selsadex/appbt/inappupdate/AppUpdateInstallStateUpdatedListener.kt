/*
 * Watches Play install progress: once an update has downloaded, it offers a snackbar whose action
 * installs it.
 */
package sg.com.selsadex.appbt.inappupdate

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import sg.com.selsadex.appbt.views.bnavigation.main.MainView

class AppUpdateInstallStateUpdatedListener(val appUpdate: InAppUpdate, val view: MainView) : InstallStateUpdatedListener{
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> view.showSnackbar { appUpdate.restartApp() }
            // Unregistering also clears both listeners held by InAppUpdate, so they must be set
            // again before another check.
            InstallStatus.INSTALLED -> appUpdate.unregisterListener()
        }
    }
}
