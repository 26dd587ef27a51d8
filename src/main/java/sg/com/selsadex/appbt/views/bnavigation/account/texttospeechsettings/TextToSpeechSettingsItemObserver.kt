/*
 * Forwards each emitted settings list to the view's render method.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.model.SettingItem

class TextToSpeechSettingsItemObserver(private val view: TextToSpeechSettingsView): Observer<List<SettingItem>> {

    override fun onChanged(t: List<SettingItem>) {
        // Skips rendering when the list is null.
        t?.run {
            view.render(t)
        }
    }

}
