/*
 * Turns cover UI events into CoverViewModel calls, mostly by passing them straight through.
 * Deleting all covers first shows a confirmation dialog, and this listener is handed to the
 * dialog's positive-button handler.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners

import android.app.AlertDialog
import android.content.Context
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverView
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverViewModel
import sg.com.selsadex.dalvovik.models.CoverData

class CoverViewListener(
    private val context: Context,
    internal val viewModel: CoverViewModel
) : CoverView.Callback {

    /**
     * Built once, on the first delete-all request, and then reused for later ones, always with the
     * context given to the constructor.
     */
    private val deleteConfirmDialog by lazy {
        AlertDialog.Builder(context)
            .setTitle(R.string.epaper_delete_confirm_title)
            .setMessage(R.string.epaper_delete_confirm_message)
            .setPositiveButton(R.string.yes, ConfirmDeleteListener(this))
            .setNegativeButton(R.string.cancel, CancelDeleteListener())
            .create()
    }

    override fun load() {
        viewModel.load()
    }

    override fun downloadCover(data: CoverData) {
        viewModel.download(data)
    }

    override fun deleteCover(data: CoverData) {
        // Deleting one cover is done by cancelling the download for its publication and date.
        viewModel.cancelDownload(data.publication, data.date)
    }

    override fun deleteAllCover() {
        // Only shows the dialog here; the actual deletion depends on the user pressing yes.
        deleteConfirmDialog.show()
    }

    override fun launchDetailPage(data: CoverData) {
        viewModel.launchDetailsPage(context, data)
    }

    override fun coverDeleteAction(deleteActions: DeleteActions) {
        viewModel.relayCoverDeleteAction(deleteActions)
    }
}
