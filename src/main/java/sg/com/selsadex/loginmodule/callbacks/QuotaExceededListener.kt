package sg.com.selsadex.loginmodule.callbacks

import sg.com.selsadex.network.model.login.ConnectedSession

/**
 * Callback which is used to handle events for quota exceeded fragment.
 */
interface QuotaExceededListener {
    /**
     * Get called to handle cancel button tap.
     */
    fun onCancel()

    /**
     * Get called to handle continue button tap.
     *
     * @param selectedSessionIndex Return selected session index to get user ids from connected session list.
     */
    fun onContinue(selectedSessionIndex: String)

    /**
     * Get called to handle customer service tap.
     */
    fun onCustomerService()

    /**
     * Get called to handle confirmation button dialog.
     *
     * @param didConfirm did confirm in alert dialog
     * @param selectedSessionIndex  Return selected session index to get user ids from connected session list.
     */
    fun onConfirmation(didConfirm: Boolean, selectedSessionIndex: String)

    /**
     * Get called to handle logout connected sessions tap.
     *
     * @param connectedSession session list to get ids for logout.
     */
    fun onLogout(connectedSession: List<ConnectedSession>)
}
