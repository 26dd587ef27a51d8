/*
 * Opens the downloaded PDF screen and connects its parts. The view comes from Koin and builds the
 * layout. The view model handles list clicks through a click listener, and its LiveData updates
 * reach the view through an observer. An optional analytic string passed at launch is sent once on
 * each onCreate.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.listeners.PdfDownloadedClickListener
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.observers.DownloadedPdfObserver
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewmodel.DownloadedPdfViewModel

/**
 * Entry Point for [DownloadedPdfActivity]
 * @property pdfView [DownloadedPdfView]
 * @property viewModel [DownloadedPdfViewModel]
 */
class DownloadedPdfActivity : BaseActivity() {
    /**
     * Resolved from the activity's Koin scope on first access. The synchronized lazy makes every
     * thread get the same instance.
     */
    private val pdfView: DownloadedPdfView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<DownloadedPdfView>()
    }

    /**
     * Unsynchronized lazy. In the code here it is only read inside onCreate, on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DownloadedPdfViewModel>()
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState The data most recently supplied in [.onSaveInstanceState].
     * Note: Otherwise it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating first creates the ComposeView. State changes sent before this would have no
        // view to draw into.
        val view: View? = pdfView.inflate(this, savedInstanceState)
        setContentView(view)

        // Clicks on list items are sent to the view model through this listener.
        pdfView.setAdapterClickListener(
            PdfDownloadedClickListener(
                viewModel
            )
        )
        // The observer is registered after the listener is set. Any state it delivers is therefore
        // drawn with clicks already wired.
        viewModel.observeDownloadedPdfLiveData(this, DownloadedPdfObserver(pdfView))

        // No analytic is sent when the extra is missing or null, for example after launch(context)
        // with the default null.
        intent.getStringExtra(KEY_ANALYTIC_INFO)?.let {
            viewModel.sendAnalytic(it)
        }
    }

    companion object {
        const val KEY_ANALYTIC_INFO = "KEY_ANALYTIC_INFO"
        fun launch(context: Context, analyticInfo: String? = null) {
            context.startActivity(
                Intent(context, DownloadedPdfActivity::class.java).putExtra(
                    KEY_ANALYTIC_INFO,
                    analyticInfo
                )
            )
        }
    }
}
