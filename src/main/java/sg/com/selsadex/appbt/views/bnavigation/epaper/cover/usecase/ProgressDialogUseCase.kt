/*
 * Shows one fullscreen loading dialog built by the injected DialogFactory and keeps it for reuse,
 * so repeated showLoading calls never stack dialogs. dispose only dismisses it, and the kept
 * instance is shown again on the next call.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.usecase

import android.app.Dialog
import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.dialog.DialogFactory

class ProgressDialogUseCase : KoinComponent {
  private val dialogFactory: DialogFactory by inject()
  private var loadingDialog: Dialog? = null

  fun dispose() {
    loadingDialog?.dismiss()
  }

  fun showLoading(context: Context) {
    // A cached dialog is shown only if hidden. The factory runs only on the first call, so later
    // calls ignore their context argument.
    loadingDialog?.also {
      if (it.isShowing.not()) {
        it.show()
      }
    } ?: run {
      dialogFactory.create(context, DialogFactory.Type.FULLSCREEN_LOADING, emptyArray()).also {
        it.show()
        loadingDialog = it
      }
    }
  }
}
