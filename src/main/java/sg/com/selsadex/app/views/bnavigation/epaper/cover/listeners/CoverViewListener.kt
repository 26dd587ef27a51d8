/*
 * Turns cover view callbacks into view model calls. Downloads, cancellations, detail launches and
 * loads pass straight through, while delete-all first asks the user through a confirm dialog. The
 * dialog's yes handler is given this listener, so a confirmation can call back into it.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.listeners

import android.app.AlertDialog
import android.content.Context
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.epaper.cover.CoverView
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions
import sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverViewModel
import sg.com.selsadex.dalvovik.models.CoverData

class CoverViewListener(
    private val context: Context,
    private val viewModel: CoverViewModel
): CoverView.Callback {
    /**
     * With lazy, the dialog is built on the first delete-all, and later delete-all clicks show
     * that same dialog again.
     */
    private val deleteConfirmDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .setTitle(R.string.epaper_delete_confirm_title)
            .setMessage(R.string.epaper_delete_confirm_message)
            .setPositiveButton(R.string.yes, DeleteConfirmPositiveListener(this))
            .setNegativeButton(R.string.cancel, DeleteConfirmNegativeListener())
            .create()
    }


    override fun deleteAllCover() {
        deleteConfirmDialog.show()
    }

    override fun coverDeleteAction(deleteActions: DeleteActions) {
        viewModel.relayCoverDeleteAction(deleteActions)
    }

    override fun downloadCover(data: CoverData) {
        viewModel.download(data)
    }

    /**
     * Deleting a cover here only cancels its download, keyed by publication and date.
     */
    override fun deleteCover(data: CoverData) {
        val publication = data.publication
        val date = data.date
        viewModel.cancelDownload(publication, date)
    }

    override fun launchDetailPage(data: CoverData) {
        viewModel.launchDetailsPage(context, data)
    }

    override fun load() {
        viewModel.load()
    }
}
