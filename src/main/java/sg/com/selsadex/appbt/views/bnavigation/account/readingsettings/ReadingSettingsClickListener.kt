/*
 * Routes setting-row events from the screen to the view model. A locale change updates the view
 * model first and then applies a language-country tag. Slider and switch events look up the row by
 * position and act only when its id is 6.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.readingsettings

import android.content.Context
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.BaseSettingClickListener
import org.koin.core.component.KoinComponent
import java.util.Locale

class ReadingSettingsClickListener(context: Context, private val viewModel: ReadingSettingsViewModel): BaseSettingClickListener(), KoinComponent{
    override fun localeChanged(locale: Locale) {
        viewModel.localedChanged(locale)
        // For example, language zh with country TW gives the tag zh-TW.
        val languageTag = "${locale.language}-${locale.country}"
        LocaleManager.applyLanguage(languageTag)
    }

    override fun progressUpdate(position: Int, value: Float) {
        // If no item is found at this position, or its id is null, the event is ignored.
        viewModel.getItem(position)?.id?.let {
            // 6 is the font size adjustment item
            if(it == 6){
                viewModel.onAppearanceProgress(value)
            }
        }

    }

    override fun switch(position: Int, flag: Boolean) {
        viewModel.getItem(position)?.id?.let {
            if(it == 6){
                viewModel.onAppearanceToggle(flag)
            }
        }
    }

}
