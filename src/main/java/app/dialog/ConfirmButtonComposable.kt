/*
 * Draws a filled rounded button labelled with R.string.turn_on. A click first sets the shared
 * state to false and then calls onConfirm with true, while DismissButtonComposable writes the same
 * false but passes false.
 */
package app.dialog

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.RoundedCornerButtonFilled
import sg.com.selsadex.theme.AppTheme

class ConfirmButtonComposable(
    val state: MutableState<Boolean?>,
    val onConfirm: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        RoundedCornerButtonFilled(
            text = stringResource(R.string.turn_on),
            fontStyle = MaterialTheme.typography.labelLarge
                .copy(color = Color.White),
            buttonColor = AppTheme.colors.notificationConfirmButton,
            width = AppTheme.dimens.notificationPermissionDialogButtonWidth,
            onClick = {
                state.value = false
                onConfirm(true)
            }
        )
    }
}
