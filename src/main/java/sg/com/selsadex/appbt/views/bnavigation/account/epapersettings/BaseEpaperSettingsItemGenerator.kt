/*
 * Builds the ordered rows of an e-paper settings screen from string resources: a downloaded-issues
 * link, a divider, an auto-download header with a subtitle, then one auto-download toggle.
 * generate calls each open builder in turn, so a subclass can replace one row by overriding its
 * builder or reshape the whole list by overriding generate.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.epapersettings

import android.content.Context
import android.content.res.Resources
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

internal abstract class BaseEpaperSettingsItemGenerator(private val context: Context) {
    open fun generate(): List<SettingItem> {
        val resources = context.resources
        val itemList = mutableListOf<SettingItem>()
        itemList.add(downloadedIssues(resources))
        itemList.add(line())
        itemList.add(autoDownloadHeader(resources))
        itemList.add(autoDownloadEpaper(resources))
        return itemList
    }

    /**
     * Id 3 is the value EpaperSettingsClickListener.clicked matches to open the downloaded PDF
     * screen, so changing it breaks that tap.
     */
    open fun downloadedIssues(resource: Resources): SettingItem {
        return SettingItem(
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(R.string.epaper_settings_downloaded_issue),
            resourceId = R.drawable.ic_keyboard_arrow_right,
            id = 3
        )
    }

    /**
     * Starts checked, and id 18 is what routes switch changes on this row to the view model's
     * onAutoDownloadToggle.
     */
    open fun autoDownloadEpaper(resource: Resources): SettingItem {
        return SettingItem(
            itemType = SettingsType.TOGGLE,
            title = resource.getString(R.string.auto_download_epaper),
            isChecked = true,
            id = 18
        )
    }

    open fun autoDownloadHeader(resource: Resources): SettingItem {
        return SettingItem(
            id = 0,
            itemType = SettingsType.HEADER,
            title = resource.getString(R.string.epaper_settings_auto_download),
            subTitle = resource.getString(R.string.epaper_settings_download_in_wifi_only),
        )
    }

    open fun line(): SettingItem {
        return SettingItem(id = 17, itemType = SettingsType.LINE)
    }
}
