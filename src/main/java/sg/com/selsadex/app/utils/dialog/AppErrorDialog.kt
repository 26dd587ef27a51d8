package sg.com.selsadex.app.utils.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * Shows the dialog of [customDialogType] while [shouldDisplayError] is true. Back presses and taps
 * outside do not close it; the dialog's own buttons do, through the callbacks of its type.
 */
@Composable
fun AppErrorDialog(shouldDisplayError: Boolean, customDialogType: CustomDialogType?) {
    if (!shouldDisplayError || customDialogType == null) return
    Dialog(onDismissRequest = {}) {
        AppCustomDialogContent(customDialogType)
    }
}
