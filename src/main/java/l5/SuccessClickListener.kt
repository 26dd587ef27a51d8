package l5

import android.app.Dialog
import android.view.View
import sg.com.selsadex.appbt.views.tutorial.HomeFragmentTutorial
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen

/**
 * The home tutorial's button: marks the tutorial as seen, closes the dialog, then tells the caller's listener.
 */
class SuccessClickListener(
    private val tutorial: HomeFragmentTutorial,
    private val triggerScreen: TriggerScreen,
    private val listener: View.OnClickListener?,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        tutorial.setTutorialDisplayed(tutorial.resourceIds.displayKey)
        dialog.dismiss()
        listener?.onClick(view)
    }
}
