/*
 * Turns the three handled DownloadedPdfAction cases into DownloadedPdfView states: loaded items
 * become RenderData, an empty result becomes EmptyPdf, and an error is passed on inside
 * State.Error.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.observers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfAction
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfView

@StabilityInferred(parameters = 0)
class DownloadedPdfObserver(
    private val view: DownloadedPdfView
): Observer<DownloadedPdfAction> {
    override fun onChanged(action: DownloadedPdfAction) {
        when (action) {
            is DownloadedPdfAction.LoadPdfData -> {
                // The list from the action goes into RenderData unfiltered.
                view.changeState(DownloadedPdfView.State.RenderData(
                    list = action.list
                ))
            }
            is DownloadedPdfAction.EmptyPdf -> {
                view.changeState(DownloadedPdfView.State.EmptyPdf)
            }
            is DownloadedPdfAction.Error -> {
                view.changeState(DownloadedPdfView.State.Error(action.error))
            }
        }
    }
}
