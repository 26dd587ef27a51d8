package sg.com.selsadex.appbt.views.login.web

import android.content.Context
import android.view.View

/** The web page screen's view: one page shown in a web view. */
interface WebActivityView {
    fun create(context: Context): View

    fun loadUrl(url: String)

    fun dispose()
}
