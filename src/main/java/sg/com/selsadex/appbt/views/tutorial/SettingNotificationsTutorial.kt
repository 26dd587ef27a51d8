/*
 * A settings-screen tutorial that hands off to HomeFragmentTutorial and always passes
 * TriggerScreen.SETTINGS there, whatever trigger screen the caller gave.
 */
package sg.com.selsadex.appbt.views.tutorial

import android.content.Context
import android.content.SharedPreferences
import android.view.View

class SettingNotificationsTutorial(sharedPreferences: SharedPreferences, resourceIds: ResourceIds) :
    HomeFragmentTutorial(sharedPreferences, resourceIds) {
    override fun showTutorialDialog(
        context: Context,
        listener: View.OnClickListener?,
        triggerScreen: TriggerScreen
    ) {
        // The triggerScreen argument received here is ignored.
        super.showTutorialDialog(context, listener, TriggerScreen.SETTINGS)
    }
}
