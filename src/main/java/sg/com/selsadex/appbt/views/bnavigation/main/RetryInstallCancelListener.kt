package sg.com.selsadex.appbt.views.bnavigation.main

import android.content.DialogInterface

/**
 * Cancelling the Play services dialog asks [observer] to try the provider install again on the
 * next resume.
 */
class RetryInstallCancelListener(
    private val observer: SecurityProviderInstallationObserver
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        observer.enableRetryProviderInstall()
    }
}
