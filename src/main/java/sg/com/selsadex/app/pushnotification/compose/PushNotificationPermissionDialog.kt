/*
 * Wraps NotificationPermissionCallback in AppTheme, giving it a remembered state seeded from
 * showDialog and the caller's callback.
 */
package sg.com.selsadex.app.pushnotification.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.dialog.NotificationPermissionCallback
import sg.com.selsadex.theme.AppTheme

@Composable
fun PushNotificationPermissionDialog(showDialog: Boolean, callback: (isAgree: Boolean) -> Unit) {
    // Because remember keeps its first value, later changes to showDialog do not reset this state.
    val permissionSignal = remember { mutableStateOf(showDialog) }

    AppTheme {
        NotificationPermissionCallback(
            "",
            permissionSignal,
            callback
        )
    }
}
