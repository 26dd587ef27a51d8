/*
 * Builds the default reading settings rows, which is a single font-size appearance row.
 */
package sg.com.selsadex.app.views.bnavigation.account.readingsettings

import android.content.Context
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

abstract class BaseReadingSettingsItemGenerator(context: Context) {

    /**
     * A new mutable list is built on every call, so callers may change it freely.
     */
    open fun generate() = mutableListOf<SettingItem>().apply {
        add(fontSizeAdjustment())
    }

    // 6 is the id of the appearance (font size) setting
    open fun fontSizeAdjustment() = SettingItem(id = 6, itemType = SettingsType.APPEARANCE)

}
