/*
 * Decides what to do with the update info returned by a Play update check. When an update is
 * available, or one the app started is already in progress, it first registers the install-state
 * listener and then reads the force-update flag to choose the flow. Any exception is recorded in
 * Crashlytics instead of propagating to the caller.
 */
package sg.com.selsadex.appbt.inappupdate

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.showToast

class InAppOnSuccessListener(val activity: Activity, val appUpdate: InAppUpdate) :
    OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        try {
            when (appUpdateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    try {
                        appUpdate.registerListener()
                        // With force update on, the immediate full-screen flow is used. Otherwise
                        // the flexible flow downloads in the background, and the install-state
                        // listener prompts the user once the download finishes.
                        if (appUpdate.isEnableForceUpdate()) {
                            appUpdate.handleUpdate(appUpdateInfo, activity, AppUpdateType.IMMEDIATE)
                        } else {
                            appUpdate.handleUpdate(appUpdateInfo, activity, AppUpdateType.FLEXIBLE)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                }
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    try {
                        appUpdate.registerListener()
                        if (appUpdate.isEnableForceUpdate()) {
                            appUpdate.handleUpdate(appUpdateInfo, activity, AppUpdateType.IMMEDIATE)
                        } else {
                            // An update that is already underway while force update is off is not
                            // restarted: the user is told it has started and completeUpdate is
                            // called directly.
                            val msg = activity.getString(R.string.app_install_started)
                            activity.showToast(msg)
                            appUpdate.restartApp()
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                }
                else -> {

                }
            }
        } catch (e: Exception) {
            // The outer catch also covers a failure while reading the availability itself.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }
}
