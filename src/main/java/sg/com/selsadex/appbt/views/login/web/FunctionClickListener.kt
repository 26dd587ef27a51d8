package sg.com.selsadex.appbt.views.login.web

import android.view.View

/**
 * Click listener that runs a function; kind 1 (the PDF screen's back button) runs it on every click.
 */
class FunctionClickListener(private val func: () -> Unit, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) func()
    }
}
