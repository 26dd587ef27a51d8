/*
 * LiveData observer that hands every emitted list of setting items straight to the SettingsView to
 * render, with no filtering or transformation.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.listeners

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.SettingsView

class SettingItemObserver(private val view: SettingsView) : Observer<List<SettingItem>> {

    override fun onChanged(items: List<SettingItem>) {
        items?.let {
            view.renderSettings(it)
        }
    }
}
