/*
 * Shows the device-limit confirmation alert, with its title, button labels and message taken from
 * string resources and the message filled with the text getDeviceNames builds from the given
 * names. It reports the user's choice back through the two callbacks.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.compose.BasicAlertDialog
import sg.com.selsadex.theme.AppTheme

/**
 * deviceNames is handed unchanged to onConfirm on confirmation, so the caller gets back exactly
 * the list it passed in.
 */
@Composable
internal fun ConfirmationDialogContent(
    deviceNames: ArrayList<String>,
    modifier: Modifier = Modifier,
    onConfirm: (Boolean, ArrayList<String>) -> Unit,
    onDismiss: (Boolean) -> Unit
) {
    // Confirming calls onDismiss(false) before onConfirm(true, deviceNames). Declining calls only
    // onConfirm(false) with a new empty list and never calls onDismiss.
    BasicAlertDialog(
        title = stringResource(id = R.string.device_limit_confirmation_title),
        message = stringResource(
            id = R.string.device_limit_confirmation_description,
            getDeviceNames(deviceNames),
        ),
        confirmButtonText = stringResource(id = R.string.device_limit_yes),
        dismissButtonText = stringResource(id = R.string.no),
        modifier = modifier,
        textStyle = TextStyle(
            color = AppTheme.colors.login.alertDialogTextColor,
            fontFamily = FontFamily(Font(R.font.roboto)),
            background = AppTheme.colors.login.alertDialogColor
        ),
        confirmAction = {
            onDismiss.invoke(false)
            onConfirm.invoke(true, deviceNames)
        },
        dismissAction = { onConfirm.invoke(false, arrayListOf()) }
    )
}
