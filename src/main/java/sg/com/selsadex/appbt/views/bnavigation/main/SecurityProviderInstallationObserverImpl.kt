/*
 * Keeps the Play services security provider up to date for one activity. Installation starts
 * asynchronously when the owner is created. If it fails with an error the user can resolve, a
 * dialog is shown whose cancel listener receives this observer; any other error is only logged.
 * Calling enableRetryProviderInstall makes the next resume try the install once more.
 */
package sg.com.selsadex.appbt.views.bnavigation.main

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import timber.log.Timber

@StabilityInferred(parameters = 0)
class SecurityProviderInstallationObserverImpl(
    private val activity: Activity
) : SecurityProviderInstallationObserver {

    /**
     * Read and reset in onResume, so one enableRetryProviderInstall call causes at most one extra
     * attempt.
     */
    private var retryProviderInstall: Boolean = false
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        ProviderInstaller.installIfNeededAsync(activity, this)
    }

    override fun onProviderInstalled() {
        Timber.d("Security Provider Up to date")
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val googleApiAvailability = GoogleApiAvailability.getInstance();
        // Only errors that GoogleApiAvailability reports as resolvable by the user get a dialog.
        if (googleApiAvailability.isUserResolvableError(errorCode)) {
            googleApiAvailability.showErrorDialogFragment(
                /* activity = */ activity,
                /* errorCode = */ errorCode,
                /* requestCode = */ 213,
                /* cancelListener = */ RetryInstallCancelListener(this)
            );
        } else {
            Timber.e("Security Provider cannot be updated")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (retryProviderInstall) {
            ProviderInstaller.installIfNeededAsync(activity, this)
        }
        // The flag is cleared on every resume, whether or not a retry was started.
        retryProviderInstall = false;
    }

    override fun enableRetryProviderInstall() {
        retryProviderInstall = true
    }
}
