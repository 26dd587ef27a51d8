/*
 * Reuses the home tutorial flow but always passes TriggerScreen.SETTINGS. Whether the dialog shows
 * therefore depends only on resourceIds.triggerScreen matching SETTINGS, not on the caller's
 * screen.
 */
package sg.com.selsadex.app.views.tutorial

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen

class SettingNotificationsTutorial(
    sharedPreferences: SharedPreferences,
    resourceIds: ResourceIds
) : HomeFragmentTutorial(sharedPreferences, resourceIds) {

    override fun showTutorialDialog(
        context: Context,
        listener: View.OnClickListener?,
        triggerScreen: TriggerScreen
    ) {
        super.showTutorialDialog(context, listener, TriggerScreen.SETTINGS)
    }
}
