/*
 * Declares what the activity needs from its screen: inflating a root view, rendering setting
 * items, and attaching the listener for rows and switches.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.epapersettings

import android.app.Activity
import android.view.View
import sg.com.selsadex.appbt.base.BaseView
import sg.com.selsadex.appbt.model.SettingItem

internal interface EpaperSettingsView : BaseView {

    fun inflate(activity: Activity): View?
    fun render(items: List<SettingItem>)
    fun setAdapterClickListener(adapterClickListener: EpaperSettingsClickListener)
}
