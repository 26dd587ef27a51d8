/*
 * Handles the configuration dialog buttons: positive opens the system security settings, and
 * negative reloads the settings items.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import android.content.Intent
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.ConfigurationClickListener

class ConfigurationClickListenerImpl (
    private val baseFragment: BaseFragment,
    private val viewModel: AccountViewModel
) : ConfigurationClickListener {
    override fun onPositiveButtonClick() {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_SECURITY_SETTINGS
        }
        // Uses the shared request code to identify the result. On return, the fragment's onResume
        // rechecks the biometric status.
        baseFragment.startActivityForResult(intent, BaseAccountFragment.REQUEST_FINGER_PRINT_SETTINGS)
    }

    override fun onNegativeButtonClick() {
        viewModel.loadSettingsItem()
    }
}
