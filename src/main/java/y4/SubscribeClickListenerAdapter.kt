package y4

import android.view.View
import sg.com.selsadex.appbt.views.tutorial.AuthorTutorial

/**
 * Click listener shared by several buttons; kind 3 (the author tutorial's button) closes the tutorial's dialog,
 * whose flag was written when it was shown.
 */
class SubscribeClickListenerAdapter(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 3) (target as AuthorTutorial).dialog.dismiss()
    }
}
