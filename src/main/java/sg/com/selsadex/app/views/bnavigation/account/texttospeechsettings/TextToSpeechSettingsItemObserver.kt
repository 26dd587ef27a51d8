/*
 * Passes every list that the observed source emits directly to the view's render method.
 */
package sg.com.selsadex.app.views.bnavigation.account.texttospeechsettings

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.model.SettingItem

class TextToSpeechSettingsItemObserver(private val view: TextToSpeechSettingsView) :
    Observer<List<SettingItem>> {
    override fun onChanged(list: List<SettingItem>) {
        view.render(list)
    }

}
