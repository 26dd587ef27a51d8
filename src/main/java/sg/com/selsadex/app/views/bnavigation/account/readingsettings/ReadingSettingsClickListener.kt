/*
 * Forwards setting-row callbacks from the screen to the view model. Position-based events are only
 * acted on when they come from the appearance row.
 */
package sg.com.selsadex.app.views.bnavigation.account.readingsettings

import android.content.Context
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.app.views.bnavigation.account.listeners.BaseSettingClickListener
import java.util.Locale

class ReadingSettingsClickListener(context: Context, private val viewModel: ReadingSettingsViewModel): BaseSettingClickListener(), KoinComponent {



    /**
     * The view model is told first. The language is then applied as a language-country tag, so
     * Locale("zh", "TW") gives "zh-TW". Last, the items are reloaded so the rows show the new
     * locale.
     */
    override fun localeChanged(locale: Locale) {
        viewModel.localedChanged(locale)
        LocaleManager.applyLanguage(localeString = "${locale.language}-${locale.country}")
        viewModel.load()
    }

    override fun onFontSizeClick(fontSizeSelectedIndex: Int) {
        viewModel.onFontSizeClick(fontSizeSelectedIndex)
    }

    // only the appearance item (id 6) reacts to progress changes
    override fun progressUpdate(position: Int, value: Float) {
        // If the position has no item, or the item's id is not 6, the event is ignored.
        viewModel.getItem(position)?.takeIf { it.id == 6 }?.also {
            viewModel.onAppearanceProgress(value)
        }
    }

    // only the appearance item (id 6) reacts to switch changes
    override fun `switch`(position: Int, flag: Boolean) {
        viewModel.getItem(position)?.takeIf { it.id == 6 }?.also {
            viewModel.onAppearanceToggle(flag)
        }
    }
}
