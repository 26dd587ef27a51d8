/*
 * Requests the notification permission for an activity or fragment, using the runtime request on
 * Android 13+ and a legacy path below that. A setupRequestLauncher overload must run first to
 * build the result launcher. The launcher forwards the grant result to a callback that is stored
 * only when a runtime request is made. Both paths share one set of rationale and denial texts,
 * with the app name filled in.
 */
package sg.com.selsadex.app.pushnotification

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.domains.usecases.PushTopicsUpdateCallback
import sg.com.selsadex.app.utils.AndroidUtils
import sg.com.selsadex.app.utils.AppPermissionUtil
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.app.utils.PermissionProperties

class RequestNotificationUseCase(private val activity: ComponentActivity) {

    /**
     * Assigned only in the API 33+ branch of requestNotificationPermission and read by the
     * launcher lambda when the system returns a result.
     */
    private lateinit var onLauncherCallback: PushTopicsUpdateCallback
    /**
     * Set by either setup overload and read on API 33+, so setup must run before a request or the
     * lateinit access throws.
     */
    private lateinit var permissionRequest: ActivityResultLauncher<String>

    fun setupRequestLauncher() {
        permissionRequest = AppPermissionUtil.createPermissionLauncher(activity) { isGranted ->
            onLauncherCallback(isGranted)
        }
    }

    /**
     * Setup the launcher for notification permission request.
     */
    fun setupRequestLauncher(fragment: Fragment) {
        permissionRequest = AppPermissionUtil.createPermissionLauncher(fragment) { isGranted ->
            onLauncherCallback(isGranted)
        }
    }

    @Deprecated("onAllow is deprecated and use onPermissionChecked instead.", ReplaceWith("onPermissionChecked"))
    fun requestNotificationPermission(
        requestEverytime: Boolean = false,
        onPermissionChecked: (Boolean) -> Unit = {},
        onAllow: () -> Unit,
    ) {
        // The title and the denied message are format strings whose placeholder receives the
        // localized app name.
        val notificationProperties =
            PermissionProperties(
                permission = Manifest.permission.POST_NOTIFICATIONS,
                rationaleTitle =
                    LocaleManager.getString(AppResources.string.permission_needed_title_post_notification).format(
                        LocaleManager.getString(AppResources.string.app_name),
                    ),
                rationaleMessage = LocaleManager.getString(AppResources.string.permission_needed_msg_post_notification),
                deniedTitle = LocaleManager.getString(AppResources.string.permission_needed_title_denied_post_notification),
                deniedMessage = LocaleManager.getString(AppResources.string.permission_needed_msg_denied_post_notification)
                    .format(LocaleManager.getString(AppResources.string.app_name)),
                iconResourceId = AppResources.drawable.ic_notification_bell
            )
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions take the
        // legacy request with no launcher.
        if (AndroidUtils.versionSDKInt >= Build.VERSION_CODES.TIRAMISU) {
            // Stored before the request so the launcher result reaches this call's
            // onPermissionChecked and onAllow pair.
            onLauncherCallback = PushTopicsUpdateCallback(onPermissionChecked, onAllow)
            AppPermissionUtil.requestPermission(
                activity = activity,
                permissionProperties = notificationProperties,
                requestEverytime = requestEverytime,
                permissionLauncher = permissionRequest,
                onAllow = PermissionGrantAction(onPermissionChecked, onAllow, 0)
            )
        } else {
            AppPermissionUtil.requestLegacyNotificationPermission(
                activity = activity,
                permissionProperties = notificationProperties,
                requestEverytime = requestEverytime,
                onAllow = PermissionGrantAction(onPermissionChecked, onAllow, 1),
            )
        }
    }
}
