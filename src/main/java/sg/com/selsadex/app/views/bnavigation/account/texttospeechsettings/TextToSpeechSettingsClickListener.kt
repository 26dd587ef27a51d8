/*
 * Passes slider progress from the settings list to the view model, but only for the item with id
 * 16, which the generator assigns to the speech-speed entry.
 */
package sg.com.selsadex.app.views.bnavigation.account.texttospeechsettings

import android.content.Context
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.views.bnavigation.account.listeners.BaseSettingClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsViewModel

class TextToSpeechSettingsClickListener(
    context: Context,
    internal val viewModel: TextToSpeechSettingsViewModel
) : BaseSettingClickListener(), KoinComponent {

    override fun progressUpdate(position: Int, progress: Float) {
        val item = viewModel.getItem(position)
        // A null item, or any id other than 16, falls through the when and the progress is
        // dropped.
        when (item?.id) {
            16 -> viewModel.onTextToSpeechRateChanged(progress)
        }
    }
}
