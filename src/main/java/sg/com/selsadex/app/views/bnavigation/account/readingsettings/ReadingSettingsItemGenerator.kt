/*
 * Produces the reading settings rows in display order: the font-size row, a LINE row, and the
 * Chinese language settings row.
 */
package sg.com.selsadex.app.views.bnavigation.account.readingsettings

import android.content.Context
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

class ReadingSettingsItemGenerator(val context: Context): BaseReadingSettingsItemGenerator(context) {
    /**
     * This replaces the base list instead of adding to it. The order here sets the positions that
     * the click listener looks up, with font size at 0, LINE at 1 and language at 2.
     */
    override fun generate() = mutableListOf<SettingItem>().apply {
        add(fontSizeAdjustment())
        add(SettingItem(id = 17, itemType = SettingsType.LINE))
        add(SettingItem(id = 37, itemType = SettingsType.CHINESE_LANGUAGE_SETTINGS))
    }

    /**
     * The font size row, id 6 like the base item.
     */
    override fun fontSizeAdjustment() = SettingItem(id = 6, itemType = SettingsType.APPEARANCE)

}
