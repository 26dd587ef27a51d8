/*
 * Builds the text-to-speech settings list, which holds exactly one item.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings

import android.content.Context
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

class TextToSpeechSettingsItemGenerator(context: Context) {
    fun generate(): List<SettingItem> {
        val list = ArrayList<SettingItem>()

        list.add(textToSpeechSpeed())

        return list
    }

    fun textToSpeechSpeed(): SettingItem{
        // Id 16 must match the id the click listener checks for rate changes.
        return SettingItem(16, SettingsType.TEXT_TO_SPEECH)
    }


}
