package app.callbacks

import android.view.View
import sg.com.selsadex.app.views.tutorial.AuthorTutorial

/**
 * Click listener shared by several buttons; kind 27 (the author tutorial's button) closes the tutorial's dialog,
 * whose flag was written when it was shown.
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 27) (target as AuthorTutorial).dialog.dismiss()
    }
}
