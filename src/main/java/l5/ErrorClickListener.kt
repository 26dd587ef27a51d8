package l5

import android.app.Dialog
import android.view.View
import sg.com.selsadex.appbt.views.tutorial.ArticleTutorial
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen

/**
 * The article tutorial's button: marks the tutorial as seen, closes the dialog, then tells the caller's listener.
 */
class ErrorClickListener(
    private val tutorial: ArticleTutorial,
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
