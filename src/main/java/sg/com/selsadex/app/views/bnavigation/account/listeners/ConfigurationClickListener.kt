/*
 * Callback pair for a dialog's negative and positive buttons.
 */
package sg.com.selsadex.app.views.bnavigation.account.listeners

interface ConfigurationClickListener {
    fun onNegativeButtonClick()
    fun onPositiveButtonClick()
}
