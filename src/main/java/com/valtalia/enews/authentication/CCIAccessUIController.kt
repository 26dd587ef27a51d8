package com.valtalia.enews.authentication

import androidx.fragment.app.FragmentManager

import org.json.JSONObject

/**
 * This interface declare methods for managing User Interface like dialog, toasts etc
 * throughout the CCIAccess process. UI data are handled by implementor classes
 */
interface CCIAccessUIController {
    /**
     * Prompt the login screen to log in to CCIAccess
     */
    fun showLoginPrompt(fragmentManager: FragmentManager, requestCallbackForUI: CCIRequestCallback) {
        // The default implementation builds a new login form each time it is called and shows it
        // through the given fragment manager.
        val fragment = CCILoginFormDialogFragment()
        // Back presses and outside taps cannot close the form; only its own actions can.
        fragment.isCancelable = false
        fragment.setInputCallback(object : CCILoginFormDialogFragment.InputCallback {
            // Cancel does nothing here, so any extra handling needs an overriding implementation.
            override fun cancelClicked() {}

            override fun loginClicked(userId: String, password: String, requestCallback: CCIRequestCallback) {
                // Log in through the configured request processor, reporting to both callbacks
                if (CCIAccessProtocolManager.INSTANCE.accessRequestProcessor != null) {
                    CCIAccessProtocolManager.INSTANCE.accessRequestProcessor!!
                        .login(userId, password, object : CCIRequestCallback {
                            override fun onResult(success: Boolean, response: JSONObject?) {
                                requestCallback.onResult(success, response)
                                requestCallbackForUI.onResult(success, response)
                            }
                        })
                }
            }

            override fun forgotPasswordClicked() {
                // Forgot password is passed to the implementer's showForgotPasswordDialog.
                showForgotPasswordDialog()
            }
        })
        // The form is added under its TAG, so it can be found again by that tag.
        fragment.show(fragmentManager, CCILoginFormDialogFragment.TAG)
    }

    /**
     * Dismiss the login dialog
     */
    fun dismissLoginDialog()

    /**
     * Prompt the CCIAccess IAP screen / dialog to initiate an In-App purchase.
     */
    fun showInAppPurchasePrompt(contentStr: String, coverImageUrl: String? = null) {}

    /**
     * Show the forgot password dialog
     */
    fun showForgotPasswordDialog()

    /**
     * Display the progress indicator while the current operation is running
     */
    fun showProgressDialog(title: String?, message: String?)

    /**
     * Dismiss the progress dialog indicating the current operation that has finished/stopped.
     */
    fun dismissProgressDialog()

    /**
     * Dismiss all access related dialogs that are being shown on the UI.
     */
    fun dismissAllAccessDialog()

    /**
     * Centralized method to show alert dialog after CCIAccess operation is done.
     *
     * @param title The title of for the alert dialog.
     *
     * @param message Alert dialog message body.
     */
    fun showAlertDialog(title: String?, message: String?)

    /**
     * Show a toast
     *
     * @param message The message that will be printed on the toast.
     *
     * @param showingLength The length time types for the toast, e.g
     * [Toast.LENGTH_LONG]
     *
     * @see Toast
     */
    fun showToast(message: String?, showingLength: Int)

    /**
     * Dismiss currently a alert dialog.
     */
    fun dismissAlertDialog()

    /**
     * Opens an issue after successfully entitling it for user who purchased it.
     *
     * @param issueId Entitled issue id. The issue guid string
     */
    fun openIssue(issueId: String)

    /**
     * Opens an issue if its already downloaded or starts downloading if not.
     *
     * @param issueUrl Url of the issue.
     */
    fun openIssueAndStartDownloading(issueUrl: String)

    /**
     * Update progress indicator dialog contents while needed.
     *
     * @param title The title string that will be shown on the progress dialog.
     *
     * @param message The message string that will be shown on the progress dialog as message body.
     */
    fun updateProgressDialogText(title: String?, message: String?)
}
