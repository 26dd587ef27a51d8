/*
 * Sets out what the text-to-speech screen's view must provide: a root view for the activity, a way
 * to accept the click listener, and rendering of setting items.
 */
package sg.com.selsadex.app.views.bnavigation.account.texttospeechsettings

import android.app.Activity
import android.view.View
import sg.com.selsadex.app.base.BaseView
import sg.com.selsadex.appbt.model.SettingItem

interface TextToSpeechSettingsView : BaseView {
    /**
     * The activity passes the returned view, which may be null, straight to setContentView.
     */
    fun inflate(activity: Activity): View?
    fun setAdapterClickListener(clickListener: TextToSpeechSettingsClickListener)
    fun render(items: List<SettingItem>)
}
