/*
 * Shows a tutorial dialog. The listener defaults to null and the trigger screen to NONE.
 */
package sg.com.selsadex.appbt.views.tutorial

import android.content.Context
import android.view.View

interface TutorialUseCase {
	fun showTutorialDialog(context: Context, listener: View.OnClickListener? = null, triggerScreen: TriggerScreen = TriggerScreen.NONE)
}
