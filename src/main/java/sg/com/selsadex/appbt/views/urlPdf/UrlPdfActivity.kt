/*
 * Shows a PDF fetched from a URL passed in the launching intent. launch stores the URL as an
 * extra, and the activity passes it to the Koin-built view model as a parameter. It then inflates
 * the injected view and sends each state change from the view model to an observer built around
 * that view.
 */
package sg.com.selsadex.appbt.views.urlPdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.urlPdf.UrlPdfActivityView
import sg.com.selsadex.app.views.urlPdf.observers.UrlPdfDownloadStateObserver

class UrlPdfActivity : BaseActivity() {
    private val view: UrlPdfActivityView by inject()
    private val viewModel: UrlPdfViewModel by viewModel {
        // A missing intent or extra becomes an empty string, so the view model always receives a
        // non-null URL.
        parametersOf(intent?.getStringExtra("KEY_PDF_URL").orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before view.onBackPressed, because the view finds its back button
        // through the root it stores here.
        setContentView(view.inflate(this, savedInstanceState))

        view.onBackPressed {
            onBackPressed()
        }

        // Observing with this activity as owner ties delivery to its lifecycle; the view model
        // starts its download on creation.
        viewModel.getUrlPdfStateLiveData().observe(this, UrlPdfDownloadStateObserver(view))
    }

    companion object {
        fun launch(context: Context, url: String) {
            val intent = Intent(context, UrlPdfActivity::class.java)
            intent.putExtra("KEY_PDF_URL", url)
            context.startActivity(intent)
        }
    }
}
