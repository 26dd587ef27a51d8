/*
 * Extends the base generator with a second auto-download toggle. generate keeps the base order and
 * appends an id-30 row titled pub_sm, and autoDownloadEpaper is overridden so the id-18 row shows
 * the pub_zb title instead.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.epapersettings

import android.content.Context
import android.content.res.Resources
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

internal class EpaperSettingsItemGenerator(val context: Context) :
    BaseEpaperSettingsItemGenerator(context) {

    /**
     * Rebuilds the base list rather than calling super, so later edits to the base generate do not
     * reach this list. Both toggles start checked.
     */
    override fun generate(): List<SettingItem> {
        val resources = context.resources
        val itemList = mutableListOf<SettingItem>()
        itemList.add(downloadedIssues(resources))
        itemList.add(line())
        itemList.add(autoDownloadHeader(resources))
        itemList.add(autoDownloadEpaper(resources))
        itemList.add(
            SettingItem(
                itemType = SettingsType.TOGGLE,
                title = resources.getString(R.string.pub_sm),
                isChecked = true,
                id = 30
            )
        )
        return itemList
    }

    override fun autoDownloadEpaper(resource: Resources): SettingItem {
        return SettingItem(
            itemType = SettingsType.TOGGLE,
            title = resource.getString(R.string.pub_zb),
            isChecked = true,
            id = 18
        )
    }
}
