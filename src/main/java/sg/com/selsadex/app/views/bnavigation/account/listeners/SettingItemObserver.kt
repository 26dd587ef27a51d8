/*
 * Passes each list delivered to this Observer to SettingsView.renderSettings unchanged, with no
 * filtering or diffing.
 */
package sg.com.selsadex.app.views.bnavigation.account.listeners

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.SettingsView

class SettingItemObserver(private val view: SettingsView) : Observer<List<SettingItem>> {
    override fun onChanged(value: List<SettingItem>) {
        view.renderSettings(value)
    }
}
