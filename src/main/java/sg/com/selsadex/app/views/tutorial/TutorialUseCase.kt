/*
 * Declares one operation that shows a tutorial dialog, with an optional click listener and a
 * trigger screen that defaults to `NONE`.
 */
package sg.com.selsadex.app.views.tutorial

import android.content.Context
import android.view.View
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen

interface TutorialUseCase {
    fun showTutorialDialog(
        context: Context,
        listener: View.OnClickListener? = null,
        triggerScreen: TriggerScreen = TriggerScreen.NONE
    )
}
