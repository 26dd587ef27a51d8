/*
 * Receives the positive and negative button clicks of a two-button dialog.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.listeners

interface ConfigurationClickListener {
    fun onPositiveButtonClick()

    fun onNegativeButtonClick()
}
