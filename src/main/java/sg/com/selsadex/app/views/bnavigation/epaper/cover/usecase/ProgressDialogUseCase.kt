/*
 * Keeps a single fullscreen loading dialog. It is created lazily through a Koin-injected
 * DialogFactory and reused on later calls.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.usecase

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.dialog.DialogFactory

@StabilityInferred(parameters = 0)
class ProgressDialogUseCase constructor(): KoinComponent {

    private val dialogFactory: DialogFactory by inject()

    private var dialog: Dialog? = null

    fun dispose() {
        // dismiss keeps the reference, so the next showLoading shows this same dialog again.
        dialog?.dismiss()
    }

    fun showLoading(context: Context) {
        dialog.let { someDialog ->
            if (someDialog != null) {
                // This guard means repeated calls while the dialog is visible do nothing.
                if (!someDialog.isShowing) {
                    someDialog.show()
                }
            } else {
                // The dialog is built with the context of the first call. Later calls reuse it
                // whatever context they pass.
                val newDialog = dialogFactory.create(context, DialogFactory.Type.FULLSCREEN_LOADING, emptyArray())
                newDialog.show()
                dialog = newDialog
            }
        }
    }
}
