/*
 * Shows a themed push-notification prompt as an AlertDialog and reports the user's choice through
 * callback: true from the turn-on button, false from skip. Whether it is visible is held in local
 * remembered state seeded from open. Either button hides the dialog before calling back.
 */
package sg.com.selsadex.appbt.pushnotification.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.compose.RoundedCornerButtonFilled

@Composable
fun PushNotificationPermissionDialog(
    open: Boolean,
    callback: (Boolean) -> Unit
) {
    // open seeds this state only on first composition because remember has no key, so later values
    // of open neither show nor hide the dialog; after that only the buttons change it.
    val openDialog = remember {
        mutableStateOf(open)
    }

    // AppTheme wraps the whole dialog so that the AppTheme dimens, typography and colors used
    // below take the app theme values.
    AppTheme {
        // Once a button sets this to false, the dialog leaves composition and stays hidden for as
        // long as this call site remains composed.
        if (openDialog.value) {
            // onDismissRequest does nothing, so a back press or a tap outside keeps the dialog
            // open, and the user must choose one of the two buttons.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    RoundedCornerButtonFilled(
                        stringResource(id = R.string.turn_on),
                        MaterialTheme.typography.button.copy(color = Color.White),
                        MaterialTheme.colors.primary,
                        width = AppTheme.dimens.notificationPermissionDialogButtonWidth,
                        onClick = {
                            openDialog.value = false
                            callback(true)
                        }
                    )
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            openDialog.value = false
                            callback(false)
                        },
                        modifier = Modifier.padding(bottom = AppTheme.dimens.dimen20),
                    ) {
                        androidx.compose.material.Text(
                            text = "Skip",
                            color = Color.Gray
                        )
                    }
                },
                title = {
                    Text(
                        text = "Turn on push notifications",
                        style = AppTheme.typography.highlight.buttonStyle,
                    )
                },
                text = {
                    Text(
                        text = "To stay updated on Premium articles, receive breaking news updates,  \nand enable offline reading\n",
                        style = AppTheme.typography.highlight.buttonStyle,
                    )
                },
                backgroundColor = AppTheme.colors.zbNotificationPermissionsDialog
            )
        }
    }
}
