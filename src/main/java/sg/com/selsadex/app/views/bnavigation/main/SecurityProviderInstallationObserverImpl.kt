/*
 * Keeps the Google Play services security provider current for an activity by tying
 * ProviderInstaller to lifecycle callbacks. On create it starts an async install with itself as
 * listener. Success only logs; a failure the user can resolve shows the Google Play services error
 * dialog, and any other failure is logged as an error. Calling enableRetryProviderInstall makes
 * the next onResume start the install once more.
 */
package sg.com.selsadex.app.views.bnavigation.main

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import sg.com.selsadex.app.utils.REQUEST_CODE_GMS_SECURITY_INSTALLER_ERROR_DIALOG
import timber.log.Timber

class SecurityProviderInstallationObserverImpl(
    private val activity: Activity
) :
    SecurityProviderInstallationObserver {

    private var retryPending = false

    override fun enableRetryProviderInstall() {
        retryPending = true
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        ProviderInstaller.installIfNeededAsync(activity, this)
    }

    override fun onProviderInstalled() {
        Timber.d("Security Provider Up to date")
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val availability = GoogleApiAvailability.getInstance()
        if (availability.isUserResolvableError(errorCode)) {
            // Recoverable error. Show a dialog prompting the user to
            // install/update/enable Google Play services.
            availability.showErrorDialogFragment(
                activity, errorCode, REQUEST_CODE_GMS_SECURITY_INSTALLER_ERROR_DIALOG, SecurityProviderCancelListener()
            )
        } else {
            // The error cannot be resolved by the user.
            Timber.e("Security Provider cannot be updated")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The flag is cleared whether or not a retry ran, so each enableRetryProviderInstall call
        // yields at most one retry on the following resume.
        if (retryPending) ProviderInstaller.installIfNeededAsync(activity, this)
        retryPending = false
    }
}
