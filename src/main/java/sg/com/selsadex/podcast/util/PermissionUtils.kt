package sg.com.selsadex.podcast.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {
    /** Whether the app holds the permission. */
    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for one permission: runs onGranted when it is given, else shows the message. */
    fun createPermissionLauncher(fragment: Fragment, @StringRes message: Int, onGranted: () -> Unit): ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onGranted() else Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
        }

    /**
     * Runs onGranted when the permission is held; else asks for it through the launcher, first telling why with the
     * message when the system says to.
     */
    fun checkPermission(activity: Activity, launcher: ActivityResultLauncher<String>, permission: String, @StringRes message: Int, onGranted: () -> Unit) {
        when {
            checkPermission(activity, permission) -> onGranted()
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> launcher.launch(permission) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            else -> launcher.launch(permission)
        }
    }
}
