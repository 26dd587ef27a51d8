package sg.com.selsadex.appbt.utils.dialog

import android.content.DialogInterface

/*
 * The buttons of BasicDialogFactory's dialogs: each runs the dialog's approve callback, if any; the alert dialog
 * closes itself after its button's listener has run.
 */

class ErrorClickListener(private val approveCallback: (() -> Unit)?, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        approveCallback?.invoke()
    }
}

class SuccessClickListener(private val approveCallback: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        approveCallback?.invoke()
    }
}

class MigrationClickListener(private val approveCallback: (() -> Unit)?, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        approveCallback?.invoke()
    }
}

class SignupClickListener(private val approveCallback: (() -> Unit)?, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        approveCallback?.invoke()
    }
}
