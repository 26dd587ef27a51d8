/*
 * Checks and requests Android runtime permissions for a fixed list built through the nested
 * Builder, from either an Activity or a Fragment. There are two callback flows. The request
 * overloads that take granted and denied callbacks pair with handlePermissionResult, which matches
 * the private request code. The run method stores no-argument actions and pairs with
 * onRequestPermissionsResult, which matches REQUEST_CODE_PERMISSION. The host must forward its
 * permission results to the matching handler, and because callbacks live in fields, each new call
 * replaces the ones stored before it.
 */
package sg.com.selsadex.appbt.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionManager private constructor(
    val permissions: List<String>,
) {
    /**
     * Request code for the callback-based overloads; handlePermissionResult ignores results that
     * carry any other code.
     */
    private val permissionRequestCode = 36972
    private var grantedCallback: ((grantedPermissions: List<String>) -> Unit)? = null
    private var deniedCallback: ((deniedPermissions: List<String>) -> Unit)? = null
    private var permissionGrantedAction: (() -> Unit)? = null
    private var permissionDeniedAction: (() -> Unit)? = null

    /**
     * True only when every listed permission is granted; with an empty list, all() returns true.
     */
    fun hasPermission(context: Context): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Asks only for permissions not yet granted, so granted ones are not prompted again; if none
     * are missing, no request is made and no result will arrive. Example: with READ granted and
     * WRITE missing, only WRITE is requested.
     */
    fun request(activity: Activity, requestCode: Int) {
        val deniedPermissions = mutableListOf<String>()

        permissions.forEach {
            val state = ContextCompat.checkSelfPermission(activity, it)
            if (state != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(it)
            }
        }

        if (deniedPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, deniedPermissions.toTypedArray(), requestCode)
        }
    }

    /**
     * Same as the Activity overload but requests through the Fragment; requireContext throws if
     * the Fragment is not attached.
     */
    fun request(
        fragment: Fragment,
        requestCode: Int,
    ) {
        val deniedPermissions = mutableListOf<String>()

        permissions.forEach {
            val state = ContextCompat.checkSelfPermission(fragment.requireContext(), it)
            if (state != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(it)
            }
        }

        if (deniedPermissions.isNotEmpty()) {
            fragment.requestPermissions(deniedPermissions.toTypedArray(), requestCode)
        }
    }

    /**
     * If everything is already granted, the granted callback gets the whole list at once;
     * otherwise the outcome comes later through handlePermissionResult.
     */
    fun request(
        activity: Activity,
        grantedCallback: (grantedPermissions: List<String>) -> Unit,
        deniedCallback: (deniedPermissions: List<String>) -> Unit,
    ) {
        this.grantedCallback = grantedCallback
        this.deniedCallback = deniedCallback

        if (hasPermission(activity)) {
            grantedCallback(permissions)
        } else {
            request(activity, permissionRequestCode)
        }
    }

    fun request(
        fragment: Fragment,
        grantedCallback: (grantedPermissions: List<String>) -> Unit,
        deniedCallback: (deniedPermissions: List<String>) -> Unit,
    ) {
        this.grantedCallback = grantedCallback
        this.deniedCallback = deniedCallback

        if (hasPermission(fragment.requireContext())) {
            grantedCallback(permissions)
        } else {
            request(fragment, permissionRequestCode)
        }
    }

    /**
     * Sorts each permission by the grant result at the same index, so grantResults must be at
     * least as long as permissions. Both callbacks can fire for one result, granted first.
     * Example: [A, B] with [GRANTED, DENIED] calls grantedCallback([A]) and then
     * deniedCallback([B]).
     */
    fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == permissionRequestCode) {
            val grantedPermissions = mutableListOf<String>()
            val deniedPermissions = mutableListOf<String>()

            permissions.forEachIndexed { index, permission ->
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions += permission
                } else {
                    deniedPermissions += permission
                }
            }

            if (grantedPermissions.isNotEmpty()) {
                grantedCallback?.invoke(grantedPermissions)
            }

            if (deniedPermissions.isNotEmpty()) {
                deniedCallback?.invoke(deniedPermissions)
            }
        }
    }

    /**
     * Stores the actions, then runs the granted action at once if all permissions are held;
     * otherwise the answer must come back through onRequestPermissionsResult.
     */
    fun run(activity: Activity, permissionGranted: () -> Unit, permissionDenied: () -> Unit) {
        permissionGrantedAction = permissionGranted
        permissionDeniedAction = permissionDenied

        if (hasPermission(activity)) {
            permissionGranted.invoke()
        } else {
            val requestCode = REQUEST_CODE_PERMISSION
            //call ask permission request here
            request(activity, requestCode)
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // A single denial outweighs any grants: results [GRANTED, DENIED] run only the denied
            // action. An empty results array matches neither case, so nothing runs.
            when {
                grantResults.contains(PackageManager.PERMISSION_DENIED) -> {
                    // Permission was denied
                    permissionDeniedAction?.invoke()
                }
                grantResults.contains(PackageManager.PERMISSION_GRANTED) -> {
                    // Permission was granted
                    permissionGrantedAction?.invoke()
                }
                else -> {
                    // Permission request was cancelled
                }
            }
        }
    }

    /**
     * Collects permissions in call order and keeps duplicates, so calling both callPhone() and
     * phoneCall() adds CALL_PHONE twice.
     */
    class Builder {
        private val permissions = mutableListOf<String>()

        fun callPhone(): Builder {
            permissions.add(Manifest.permission.CALL_PHONE)
            return this
        }

        fun readWriteStorage(): Builder {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return this
        }

        fun phoneCall(): Builder {
            permissions.add(Manifest.permission.CALL_PHONE)
            return this
        }

        /**
         * The manager receives this same list instance, so Builder calls made after build() change
         * what that manager checks and requests.
         */
        fun build(): PermissionManager {
            return PermissionManager(permissions)
        }
    }
}
