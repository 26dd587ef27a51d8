package sg.com.selsadex.app.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Two flows share one instance. run and onRequestPermissionsResult use no-argument actions and
 * code 1002. request and handlePermissionResult pass permission lists and use code 36972. Each
 * call overwrites the callbacks stored by the previous one.
 */
class PermissionManager private constructor(private val permissionList: List<String>) {
    private var grantedAction: (() -> Unit)? = null
    private var deniedAction: (() -> Unit)? = null
    private var grantedCallback: ((permissions: List<String>) -> Unit)? = null
    private var deniedCallback: ((permissions: List<String>) -> Unit)? = null

    /**
     * Call this method to check if the current granted permissions.
     * If one of the permission is not granted, the activity will be brought up for permission
     * @param activity: the current Activity
     * @param permissionGranted: a callback function that will trigger when all the permissions are granted
     * */
    fun run(activity: Activity, permissionGranted: () -> Unit, permissionDenied: () -> Unit) {
        grantedAction = permissionGranted
        deniedAction = permissionDenied
        // When everything is already granted, the action runs at once and no system dialog
        // appears.
        if (hasPermission(activity)) {
            permissionGranted()
            return
        }
        request(activity, PERMISSION_REQUEST_CODE)
    }

    /**
     * Call this method to check if the current granted permissions.
     * @param activity: the current Activity
     * @param grantedCallback: a callback function that will trigger when all the permissions are granted
     * @param deniedCallback: a callback function that will trigger when user denied to grant any of the permissions
     * */
    fun request(
        activity: Activity,
        grantedCallback: (List<String>) -> Unit,
        deniedCallback: (List<String>) -> Unit
    ) {
        this.grantedCallback = grantedCallback
        this.deniedCallback = deniedCallback
        if (hasPermission(activity)) {
            // This path reports the full permission list, whereas the result path reports only the
            // permissions that were actually requested.
            grantedCallback(permissionList)
            return
        }
        request(activity, PERMISSION_REQUEST_CODE2)
    }

    /**
     * Call this method to check if the current granted permissions.
     * @param fragment: the current Fragment
     * @param grantedCallback: a callback function that will trigger when all the permissions are granted
     * @param deniedCallback: a callback function that will trigger when user denied to grant any of the permissions
     * */
    fun request(
        fragment: Fragment,
        grantedCallback: (List<String>) -> Unit,
        deniedCallback: (List<String>) -> Unit
    ) {
        this.grantedCallback = grantedCallback
        this.deniedCallback = deniedCallback
        if (hasPermission(fragment.requireContext())) {
            grantedCallback(permissionList)
            return
        }
        request(fragment, PERMISSION_REQUEST_CODE2)
    }

    /**
     * Should be called when [grantedCallback] and [deniedCallback] was provided when requesting the permissions
     * @param requestCode: code of the permission
     * @param permissions: permission list
     * @param grantResults: result of the permission requests
     */
    fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE2) {
            val acceptedPermissions = mutableListOf<String>()
            val deniedPermissions = mutableListOf<String>()
            var i = 0
            // Assumes grantResults is index-aligned with permissions. A mixed result calls both
            // callbacks, granted first; an empty result calls neither.
            permissions.forEach { permission ->
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    acceptedPermissions.add(permission)
                } else {
                    deniedPermissions.add(permission)
                }
                i++
            }
            if (acceptedPermissions.isNotEmpty()) grantedCallback?.invoke(acceptedPermissions)
            if (deniedPermissions.isNotEmpty()) deniedCallback?.invoke(deniedPermissions)
        }
    }

    /**
     * Call this method to check if the current activity has all the required permission
     * @param context: Context of the current Activity / fragment
     * @return return true when all the permissions are granted
     * */
    fun hasPermission(context: Context) = permissionList.all {
        ContextCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun request(fragment: Fragment, requestCode: Int) {
        val notGrantedList = permissionList.filterNot {
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
        // Only missing permissions are requested; if none are missing, nothing is requested and no
        // result callback follows.
        if (notGrantedList.isNotEmpty()) fragment.requestPermissions(
            notGrantedList.toTypedArray(),
            requestCode
        )
    }

    fun request(activity: Activity, requestCode: Int) {
        val notGrantedList = permissionList.filterNot {
            ContextCompat.checkSelfPermission(
                activity,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (notGrantedList.isNotEmpty()) ActivityCompat.requestPermissions(
            activity,
            notGrantedList.toTypedArray(),
            requestCode
        )
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            when {
                // Any single denial wins, so the granted action runs only when no result is
                // denied. An empty result, as when the request is interrupted, triggers neither.
                grantResults.contains(PackageManager.PERMISSION_DENIED) -> {
                    deniedAction?.invoke()
                }

                grantResults.contains(PackageManager.PERMISSION_GRANTED) -> {
                    grantedAction?.invoke()
                }
            }
        }
    }

    class Builder {
        private val permissions = arrayListOf<String>()

        // <editor-fold desc="Permissions Group">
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
         * Adds the same permission as phoneCall; calling both puts it in the list twice.
         */
        fun callPhone(): Builder {
            permissions.add(Manifest.permission.CALL_PHONE)
            return this
        }
        // </editor-fold>

        fun build(): PermissionManager {
            return PermissionManager(permissionList = permissions)
        }
    }

    companion object {
        /**
         * These codes must stay distinct so each result handler ignores the other flow's results.
         */
        private const val PERMISSION_REQUEST_CODE = 1002
        private const val PERMISSION_REQUEST_CODE2 = 36972
    }
}
