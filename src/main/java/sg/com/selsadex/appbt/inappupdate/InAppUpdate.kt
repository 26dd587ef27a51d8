/*
 * Wraps the Play AppUpdateManager and connects an update check to its two listeners. Both
 * listeners start null, so setSuccessListener must run before checkUpdate can react, and
 * setInstalledListener must run before registerListener does anything. A successful check hands
 * its info to InAppOnSuccessListener, which registers the install listener and starts a flow
 * through handleUpdate. unregisterListener clears both listeners, so they must be set again before
 * the next check.
 */
package sg.com.selsadex.appbt.inappupdate

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.views.bnavigation.main.MainView

class InAppUpdate(
    val appUpdateManager: AppUpdateManager,
    private val remoteConfigProvider: RemoteConfigProvider
) {
    private var installStateListener: AppUpdateInstallStateUpdatedListener? = null
    private var successListener: InAppOnSuccessListener? = null

    fun checkUpdate() {
        val result = appUpdateManager.appUpdateInfo
        successListener?.let { result.addOnSuccessListener(it) }
    }

    fun handleUpdate(
        appUpdateInfo: AppUpdateInfo,
        activity: Activity,
        @AppUpdateType appUpdateType: Int
    ) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            appUpdateType,
            activity,
            APP_UPDATE_REQUEST_CODE
        )
    }

    fun registerListener() {
        if (installStateListener != null) {
            appUpdateManager.registerListener(installStateListener!!)
        }
    }

    fun setInstalledListener(mainView: MainView) {
        installStateListener = AppUpdateInstallStateUpdatedListener(this, mainView)
    }

    fun setSuccessListener(activity: Activity) {
        successListener = InAppOnSuccessListener(activity, this)
    }

    fun unregisterListener() {
        if (installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener!!)
        }
        installStateListener = null
        successListener = null
    }

    fun isEnableForceUpdate(): Boolean {
        // Reads the remote config flag that switches from the flexible flow to the immediate flow.
        return remoteConfigProvider.getBooleanValue("android_force_update_on")
    }

    fun restartApp() {
        // completeUpdate installs an already downloaded flexible update, which restarts the app.
        appUpdateManager.completeUpdate()
    }

    companion object {
        /**
         * This request code is passed to startUpdateFlowForResult, and the flow's result comes
         * back to the activity under it.
         */
        const val APP_UPDATE_REQUEST_CODE = 100
    }
}
