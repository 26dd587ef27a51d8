/*
 * Declares the screen's contract: inflate supplies the root view, then the activity attaches the
 * click listener and renders item lists.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings

import android.app.Activity
import android.view.View
import sg.com.selsadex.appbt.base.BaseView
import sg.com.selsadex.appbt.model.SettingItem

interface TextToSpeechSettingsView: BaseView {
    fun inflate(context: Activity): View?
    fun setAdapterClickListener(listener: TextToSpeechSettingsClickListener)
    fun render(list:List<SettingItem>)
}
