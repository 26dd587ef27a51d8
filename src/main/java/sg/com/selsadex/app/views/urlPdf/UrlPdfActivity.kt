/*
 * Shows a PDF fetched from a URL. launch passes the URL as an intent extra, the view model
 * receives it through Koin parameters, and the activity renders each state change onto the
 * injected view through an observer.
 */
package sg.com.selsadex.app.views.urlPdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.urlPdf.observers.UrlPdfDownloadStateObserver

class UrlPdfActivity : BaseActivity() {
    companion object {
        private const val KEY_PDF_URL = "KEY_PDF_URL"

        fun launch(
            context: Context,
            url: String
        ) {
            Intent(context, UrlPdfActivity::class.java).apply {
                putExtra(KEY_PDF_URL, url)
            }.also { context.startActivity(it) }
        }
    }

    private val activityView: UrlPdfActivityView by inject()
    /**
     * Koin creates this lazily, on first access, which is the observe call in onCreate. A missing
     * intent or extra yields an empty URL.
     */
    private val viewModel: UrlPdfViewModel by viewModel {
        parametersOf(
            intent?.getStringExtra(
                KEY_PDF_URL
            ) ?: ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityView.inflate(this, savedInstanceState))
        // Must follow inflate, because the view looks up the back button on the root it inflated.
        activityView.onBackPressed { onBackPressed() }

        this.viewModel.urlPdfStateLiveData.observe(this, UrlPdfDownloadStateObserver(activityView))
    }
}
