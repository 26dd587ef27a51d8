package sg.com.selsadex.app.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import sg.com.selsadex.app.utils.dialog.DialogVisibilityRepository

/**
 * The open-settings button of the permission-denied dialog: opens this app's page in the system
 * settings, then hides the dialog.
 */
class PermissionDialogAction(
    private val activity: ComponentActivity,
    private val dialogVisibilityRepository: DialogVisibilityRepository,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        AppPermissionUtil.isSystemSettingLaunchFromApp = true
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
        activity.lifecycleScope.launch { dialogVisibilityRepository.updateDialogVisibility(false) }
    }
}
