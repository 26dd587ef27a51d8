/*
 * Hosts the app's custom dialog in a ComposeView, and setupAppDialog must be called first to bind
 * it. Because the content reads dialogVisible and dialogType, any change to either state
 * recomposes the dialog.
 */
package sg.com.selsadex.app.utils.dialog

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.theme.AppTheme

open class AppCustomDialogController {

    private val dialogVisible = mutableStateOf(false)
    private val dialogType = mutableStateOf<CustomDialogType?>(null)

    fun setupAppDialog(composeView: ComposeView) {
        composeView.setContent {

            AppTheme {
                AppCustomDialogFactoryScreen(
                    visible = dialogVisible.value,
                    type = dialogType.value
                )
            }
        }
    }



}
