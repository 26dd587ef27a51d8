/*
 * Asks for the POST_NOTIFICATIONS permission with localized rationale and denial texts, and calls
 * onAllow once access is given. On Android 13 and later it uses a result launcher, which one of
 * the setupRequestLauncher overloads must register first, because permissionRequest is lateinit.
 * Each request sets onLauncherCallback anew, and the launcher forwards its result through that
 * property, so a result reaches the onAllow of the latest request. Older versions take a legacy
 * path that needs no launcher.
 */
package sg.com.selsadex.appbt.pushnotification

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.AndroidUtils
import sg.com.selsadex.appbt.utils.AppPermissionUtil
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.utils.PermissionProperties

class RequestNotificationUseCase(
    private val activity: ComponentActivity,
) {
    lateinit var permissionRequest: ActivityResultLauncher<String>
    /**
     * Read only when a launcher result arrives, so it must be assigned before then, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onLauncherCallback: ((Boolean) -> Unit)

    fun requestNotificationPermission(requestEverytime: Boolean = false, onAllow: () -> Unit) {
        // The app name is formatted into the rationale title and the denied message.
        val permissionProperties =
            PermissionProperties(
                permission = Manifest.permission.POST_NOTIFICATIONS,
                rationaleTitle =
                LocaleManager.getString(R.string.permission_needed_title_post_notification)
                    .format(LocaleManager.getString(R.string.app_name)),
                rationaleMessage =
                LocaleManager.getString(R.string.permission_needed_msg_post_notification),
                deniedTitle =
                LocaleManager.getString(R.string.permission_needed_title_denied_post_notification),
                deniedMessage =
                LocaleManager.getString(R.string.permission_needed_msg_denied_post_notification)
                    .format(LocaleManager.getString(R.string.app_name)),
                iconResourceId = R.drawable.ic_notification_bell,
            )

        // TIRAMISU is API 33, where notification posting became a runtime permission.
        if (AndroidUtils.versionSDKInt >= Build.VERSION_CODES.TIRAMISU) {
            // Only a granted result calls onAllow, and a denial does nothing here.
            onLauncherCallback = { isPermissionGranted ->
                if (isPermissionGranted) {
                    onAllow()
                }
            }
            AppPermissionUtil.requestPermission(
                activity = activity,
                permissionProperties = permissionProperties,
                requestEverytime = requestEverytime,
                permissionLauncher = permissionRequest,
                onAllow = {
                    onAllow()
                },
            )
        } else {
            // Below API 33 there is no runtime notification permission, so no launcher is passed.
            AppPermissionUtil.requestLegacyNotificationPermission(
                activity = activity,
                permissionProperties = permissionProperties,
                requestEverytime = requestEverytime,
                onAllow = {
                    onAllow()
                },
            )
        }
    }

    fun setupRequestLauncher() {
        permissionRequest =
            AppPermissionUtil.createPermissionLauncher(activity = activity, onLauncherCallback = {
                onLauncherCallback(it)
            })
    }

    /**
     * Same as the activity overload, but the launcher is registered on the given fragment.
     */
    fun setupRequestLauncher(fragment: Fragment) {
        permissionRequest =
            AppPermissionUtil.createPermissionLauncher(fragment = fragment, onLauncherCallback = {
                onLauncherCallback(it)
            })
    }
}
