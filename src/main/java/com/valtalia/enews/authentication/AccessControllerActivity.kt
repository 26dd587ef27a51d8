/*
 * Registers the activity as the access protocol manager's UI controller while it is resumed and
 * unregisters it on pause. Protocol dialogs, toasts and issue openings are therefore sent to the
 * screen in front. Fragment dialogs are found and dismissed by tag. The progress and alert dialogs
 * are plain AlertDialogs kept in fields, so they can be updated and dismissed directly.
 */
package com.valtalia.enews.authentication

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valtalia.enews.manager.IssueViewManager
import com.valtalia.enews.protocol.internal.IssueManager
import java.lang.ref.WeakReference

/**
 * Base of the reader screens: while one is in front it is the access protocol's UI, showing its
 * login, forgot-password, progress and alert dialogs.
 */
open class AccessControllerActivity : AppCompatActivity(), CCIAccessUIController {
    private var progressDialog: AlertDialog? = null
    private var alertDialog: AlertDialog? = null

    override fun onResume() {
        super.onResume()
        CCIAccessProtocolManager.INSTANCE.setCCIAccessUIController(this)
    }

    override fun onPause() {
        // The registration is cleared only if it is still this activity, so another activity that
        // has registered since is not unregistered.
        if (CCIAccessProtocolManager.INSTANCE.getCCIAccessUIController() === this) {
            CCIAccessProtocolManager.INSTANCE.setCCIAccessUIController(null)
        }
        super.onPause()
    }

    private fun dismissDialog(tag: String) {
        (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    override fun dismissLoginDialog() = dismissDialog(CCILoginFormDialogFragment.TAG)

    override fun showForgotPasswordDialog() {
        CCIForgotPassDialogFragment().show(supportFragmentManager, CCIForgotPassDialogFragment.TAG)
    }

    override fun showProgressDialog(title: String?, message: String?) {
        // Any earlier progress dialog is closed first, so at most one is shown and the field never
        // loses track of an open one.
        dismissProgressDialog()
        // Not cancelable, so it stays until dismissProgressDialog or another showProgressDialog
        // closes it.
        progressDialog = MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .show()
    }

    override fun updateProgressDialogText(title: String?, message: String?) {
        // Does nothing when no progress dialog is showing.
        progressDialog?.setTitle(title)
        progressDialog?.setMessage(message)
    }

    override fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showAlertDialog(title: String?, message: String?) {
        dismissAlertDialog()
        alertDialog = MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun dismissAlertDialog() {
        alertDialog?.dismiss()
        alertDialog = null
    }

    /**
     * Closes every access dialog this class knows: the three fragment dialogs by tag, and the two
     * kept dialogs through their fields.
     */
    override fun dismissAllAccessDialog() {
        dismissLoginDialog()
        dismissDialog(CCIForgotPassDialogFragment.TAG)
        dismissDialog(CCIAccessDialogFragment.TAG)
        dismissProgressDialog()
        dismissAlertDialog()
    }

    override fun showToast(message: String?, showingLength: Int) {
        Toast.makeText(this, message, showingLength).show()
    }

    override fun openIssue(issueId: String) {
        // Looks up the issue by id and opens it under the portal action, with the cover page not
        // skipped.
        IssueViewManager.getInstance().openIssue(IssueManager.getInstance().get(issueId), this, PORTAL_ACTION, false)
    }

    override fun openIssueAndStartDownloading(issueUrl: String) {
        // The activity is passed as a weak reference, as the interface requires; the issue is
        // downloaded before it opens.
        IssueViewManager.getInstance().startDradaVoAndOpenIssue(issueUrl, WeakReference(this), PORTAL_ACTION)
    }

    private companion object {
        const val PORTAL_ACTION = "com.valtalia.enews.activities.portalview.action.VIEW"
    }
}
