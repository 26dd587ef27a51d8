package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners

import android.content.DialogInterface

/**
 * The delete-all dialog's Yes button: deletes every downloaded e-paper of the listener's view model.
 */
class ConfirmDeleteListener(private val listener: CoverViewListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        listener.viewModel.deleteAllDownloaded()
    }
}
