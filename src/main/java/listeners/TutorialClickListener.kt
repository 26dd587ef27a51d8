package listeners

import android.app.Dialog
import android.view.View
import sg.com.selsadex.app.views.tutorial.ArticleTutorial
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen

/**
 * The article tutorial's button (kind 0, its only kind): marks the tutorial as seen, closes the dialog, then tells
 * the caller's listener.
 */
class TutorialClickListener(
    private val tutorial: ArticleTutorial,
    private val triggerScreen: TriggerScreen,
    private val listener: View.OnClickListener?,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        tutorial.setTutorialDisplayed(tutorial.resourceIds.displayKey)
        dialog.dismiss()
        listener?.onClick(view)
    }
}
