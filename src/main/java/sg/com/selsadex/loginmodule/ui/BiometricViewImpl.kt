/*
 * Puts the fingerprint dialog behind BiometricViewInterface: it starts a scan by showing the
 * dialog, and it forwards error text to the dialog or dismisses it.
 */
package sg.com.selsadex.loginmodule.ui

import androidx.fragment.app.FragmentManager
import sg.com.selsadex.loginmodule.data.BiometricAuthCallback
import sg.com.selsadex.loginmodule.data.BiometricViewInterface

class BiometricViewImpl(val fragmentManager: FragmentManager, val fpDialogFragment: FingerprintDialogFragment) : BiometricViewInterface
{
    override fun startAuthentication(callback: BiometricAuthCallback)
    {
        // The callback must be set before show, because onCreateDialog copies it into the scan's
        // callback when the dialog is created.
        fpDialogFragment.biometricAuthCallback = callback
        fpDialogFragment.show(fragmentManager, "fingerprint_dialog_tag")
    }

    override fun showErrorAuthentication(errorMessage: String)
    {
        fpDialogFragment.showErrorAuthentication(errorMessage)
    }

    override fun dismissDialog()
    {
        if (fpDialogFragment.isAdded)
        {
            fpDialogFragment.dismiss()
        }
    }


}
