/*
 * Bridges the view model's item stream to the screen, with onChanged handing each new list
 * straight to view.render.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.epapersettings

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.model.SettingItem

internal class EpaperSettingsItemObserver(private val view: EpaperSettingsView) : Observer<List<SettingItem>> {
    override fun onChanged(items: List<SettingItem>) {
        // Every emitted list is rendered.
        view.render(items)
    }
}
