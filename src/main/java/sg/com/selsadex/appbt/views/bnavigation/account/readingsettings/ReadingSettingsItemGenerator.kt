/*
 * Builds the full reading settings list in a fixed order: the font-size item, a LINE-type row with
 * id 17, and on Android 10 or later a Chinese language row with id 37.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.readingsettings

import android.content.Context
import android.os.Build
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

class ReadingSettingsItemGenerator (val context: Context): BaseReadingSettingsItemGenerator(context) {

    override fun generate(): List<SettingItem> {
        val settings = mutableListOf<SettingItem>()
        settings.add(fontSizeAdjustment())
        settings.add(
            SettingItem(
                id = 17,
                itemType = SettingsType.LINE
            )
        )

        // Below API level Q the Chinese language row is left out, so the list has two items there
        // and three on newer devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.add(
                SettingItem(
                    id = 37,
                    itemType = SettingsType.CHINESE_LANGUAGE_SETTINGS
                )
            )
        }

        return settings
    }

    /**
     * Keeps id 6 so listener routing still matches.
     */
    override fun fontSizeAdjustment(): SettingItem = SettingItem(
        id = 6,
        itemType = SettingsType.APPEARANCE
    )

}
