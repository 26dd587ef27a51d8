/*
 * Shows a two-way choice between Traditional and Simplified Chinese. The option matching the
 * item's locale is marked selected, and Simplified is the fallback for any locale LocaleManager
 * does not treat as Traditional. Taps only report a fixed locale to the listener. The selection
 * marks change only when the row is bound again.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import sg.com.selsadex.appbt.databinding.ItemSettingsChineseLanguageSettingsBinding
import sg.com.selsadex.appbt.model.SettingItem
import java.util.Locale
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener

class ChineseLanguageViewHolder(private val binding: ItemSettingsChineseLanguageSettingsBinding,
                                private val settingsClickListener: OnSettingsClickListener?) : BaseViewHolder(binding.root) {

    override fun bind(data: SettingItem) {
        val chineseTraditionalLocale = LocaleManager.isChineseTraditionalLocale(data.locale)
        binding.chineseTraditional.isSelected = chineseTraditionalLocale
        binding.chineseSimplified.isSelected = !chineseTraditionalLocale

        binding.chineseSimplified.setOnClickListener {
            settingsClickListener?.localeChanged(Locale.SIMPLIFIED_CHINESE)
        }
        binding.chineseTraditional.setOnClickListener {
            settingsClickListener?.localeChanged(Locale.TRADITIONAL_CHINESE)
        }
    }
}
