/*
 * Routes slider changes from the settings list to the view model by looking up the item at the
 * reported position.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings

import android.content.Context
import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.BaseSettingClickListener

class TextToSpeechSettingsClickListener(context: Context, private val viewModel: TextToSpeechSettingsViewModel):BaseSettingClickListener(), KoinComponent{

    override fun progressUpdate(position: Int, value: Float) {
        // Only id 16, the speed item, reacts; any other id or a null item is ignored.
        when (viewModel.getItem(position)?.id) {
            16 -> {
                viewModel.onTextToSpeechRateChanged(value)
            }
        }
    }

}
