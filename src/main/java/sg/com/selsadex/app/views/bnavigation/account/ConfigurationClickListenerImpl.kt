/*
 * Wires the configuration dialog's two buttons to the fragment and the account view model.
 */
package sg.com.selsadex.app.views.bnavigation.account

import android.content.Intent
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.account.listeners.ConfigurationClickListener

/**
 * The fingerprint dialog's buttons: yes opens the system security settings, no reloads the list.
 */
class ConfigurationClickListenerImpl(
    private val baseFragment: BaseFragment,
    private val viewModel: AccountViewModel
) : ConfigurationClickListener {
    override fun onPositiveButtonClick() {
        val intent = Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS)
        // The request code REQUEST_FINGER_PRINT_SETTINGS lets the fragment tell this return from
        // the settings screen apart from its other activity results.
        baseFragment.startActivityForResult(intent, BaseAccountFragment.REQUEST_FINGER_PRINT_SETTINGS)
    }

    override fun onNegativeButtonClick() {
        // Declining stores nothing here; it only asks the view model to load the setting rows
        // again.
        viewModel.loadSettingsItem()
    }
}
