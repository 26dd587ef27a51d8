package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners

import android.content.DialogInterface

/**
 * The delete-all dialog's Cancel button: closes the dialog and deletes nothing.
 */
class CancelDeleteListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
