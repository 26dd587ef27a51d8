/*
 * Opens a screen that shows one web page. launch puts the URL into the intent, onCreate builds the
 * injected view and loads that URL, and onDestroy disposes the view before the activity itself is
 * destroyed.
 */
package sg.com.selsadex.appbt.views.login.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import sg.com.selsadex.app.base.BaseActivity

/** Shows the web page that [launch] names. */
class WebActivity : BaseActivity() {
    private val view: WebActivityView by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.create(this))
        // A missing extra becomes an empty string rather than null, so loadUrl is always handed a
        // string.
        view.loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
    }

    override fun onDestroy() {
        view.dispose()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "url"

        fun launch(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java).putExtra(KEY_URL, url)
            // Android requires a new task when an activity is started from a context that is not
            // an activity, such as the application.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
