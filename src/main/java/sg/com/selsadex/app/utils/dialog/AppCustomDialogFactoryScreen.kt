/*
 * Renders the custom dialog by passing the visibility and type unchanged to AppErrorDialog inside
 * AppTheme.
 */
package sg.com.selsadex.app.utils.dialog

import androidx.compose.runtime.Composable
import sg.com.selsadex.theme.AppTheme

@Composable
fun AppCustomDialogFactoryScreen(
    visible: Boolean,
    type: CustomDialogType?
) {
    AppTheme {
        AppErrorDialog(
            shouldDisplayError = visible,
            customDialogType = type
        )
    }
}
