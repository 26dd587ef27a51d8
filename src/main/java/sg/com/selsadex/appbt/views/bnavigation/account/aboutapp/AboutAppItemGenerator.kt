/*
 * Builds the fixed About App rows from string resources, in the order About Us, terms, privacy.
 * That order is the position order the screen and the click listener rely on. The class and
 * generate are open, so a subclass can change the list.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.aboutapp

import android.content.Context
import android.content.res.Resources
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

open class AboutAppItemGenerator(private val context: Context) {

    open fun generate(): List<SettingItem> {
        val resource = context.resources
        return ArrayList<SettingItem>().apply {
            add(aboutUs(resource))
            add(termsAndConditions(resource))
            add(privacy(resource))
        }
    }

    /**
     * All three rows share the WITH_IMAGE type and the right-arrow icon. Only the id and title
     * differ, and the id is what AboutAppClickListener switches on.
     */
    fun aboutUs(resource: Resources): SettingItem {
        return SettingItem(
            id = 13,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(R.string.about_us),
            resourceId = R.drawable.ic_setting_arrow_right
        )
    }

    fun termsAndConditions(resource: Resources): SettingItem {
        return SettingItem(
            id = 14,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(R.string.tnc),
            resourceId = R.drawable.ic_setting_arrow_right
        )
    }

    fun privacy(resource: Resources): SettingItem {
        return SettingItem(
            id = 15,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(R.string.privacy),
            resourceId = R.drawable.ic_setting_arrow_right
        )
    }



}
