package appupdate

import callbacks3.DispatchLambda
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import sg.com.selsadex.app.views.bnavigation.MainActivity

/**
 * Lambdas that take app update info, merged into one class: [kind] picks the body and [captured]
 * is what it closes over. Kind 22: the info that the main screen asks for again after a forced
 * update was cancelled starts the immediate update flow once more while an update is there.
 */
class AppUpdateInfoHandler(private val captured: Any?, private val kind: Int) : DispatchLambda {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            22 -> {
                val activity = captured as MainActivity
                val info = value as AppUpdateInfo
                val availability = info.updateAvailability()
                if (availability == UpdateAvailability.UPDATE_AVAILABLE ||
                    availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // Registered first, so the download's states reach AppUpdateInstallListener.
                    activity.appUpdateStateListener?.let { activity.getAppUpdateManager().registerListener(it) }
                    activity.getAppUpdateManager().startUpdateFlowForResult(
                        info,
                        activity.appUpdateLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
                Unit
            }
            else -> throw IllegalArgumentException("No lambda of kind $kind")
        }
}
