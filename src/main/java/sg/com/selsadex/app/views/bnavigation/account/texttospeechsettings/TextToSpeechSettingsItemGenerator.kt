/*
 * Builds the text-to-speech settings list, which holds a single speed entry of type
 * TEXT_TO_SPEECH.
 */
package sg.com.selsadex.app.views.bnavigation.account.texttospeechsettings

import android.content.Context
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

class TextToSpeechSettingsItemGenerator(context: Context) {

    fun generate(): List<SettingItem> {
        return mutableListOf<SettingItem>().apply {
            add(textToSpeechSpeed())
        }
    }

    fun textToSpeechSpeed(): SettingItem {
        // Id 16 must match the id that the click listener checks before it forwards progress.
        return SettingItem(16, SettingsType.TEXT_TO_SPEECH)
    }
}
