/*
 * Builds the list of reading-setting rows; by default generate returns a single font-size item,
 * and subclasses may override either method to change the list.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.readingsettings

import android.content.Context
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

abstract class BaseReadingSettingsItemGenerator(context: Context) {

    open fun generate(): List<SettingItem> {
        val settingsList = mutableListOf<SettingItem>()
        settingsList.add(fontSizeAdjustment())
        return settingsList
    }

    /**
     * Id 6 is the value the click listener matches before sending slider and switch events to the
     * appearance handlers.
     */
    open fun fontSizeAdjustment(): SettingItem = SettingItem(
        id = 6,
        itemType = SettingsType.APPEARANCE
    )

}
