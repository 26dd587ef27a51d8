/*
 * Shows a fullscreen loading dialog and reuses one Dialog per instance. The first showLoading call
 * builds the dialog through the injected DialogFactory, and later calls show it again if it is
 * hidden.
 */
package sg.com.selsadex.app.utils.dialog

import android.app.Dialog
import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.dialog.DialogFactory

class ProgressDialogUseCase: KoinComponent {
    private val dialogFactory: DialogFactory by inject()
    /**
     * Set on the first showLoading call and never cleared.
     */
    private var dialog: Dialog? = null

    fun showLoading(context: Context) {
        when (val currentDialog = dialog) {
            null -> {
                val newDialog = dialogFactory.create(context, DialogFactory.Type.FULLSCREEN_LOADING, emptyArray())
                newDialog.show()
                dialog = newDialog
            }
            else -> {
                if (!currentDialog.isShowing) {
                    currentDialog.show()
                }
            }
        }
    }

    /**
     * Only dismisses the dialog; the kept reference lets showLoading show the same dialog again.
     */
    fun dispose() {
        dialog?.dismiss()
    }
}
