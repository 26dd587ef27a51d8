package sg.com.selsadex.appbt.base.error

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog: the error dialog's OK (kind 0) and the sign-up dialog's cancel (kind 1).
 */
class CancelClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
