package sg.com.selsadex.app.views.bnavigation.account.readingsettings

import android.content.Context
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

class ReadingSettingsItemGenerator(val context: Context): BaseReadingSettingsItemGenerator(context) {
    override fun generate() = mutableListOf<SettingItem>().apply {
        add(fontSizeAdjustment())
        add(SettingItem(id = 17, type = SettingsType.LINE))
        // The listener's switch handler acts only on id 6, so toggling this item does not go
        // through it.
        add(SettingItem(id = 37, type = SettingsType.CHINESE_LANGUAGE_SETTINGS, showSwitch = true))
    }

    /**
     * Unlike the base item, this item shows no switch.
     */
    override fun fontSizeAdjustment() = SettingItem(id = 6, type = SettingsType.APPEARANCE, showSwitch = false)

}
