/*
 * Draws a text button labelled with R.string.not_now. A click sets the shared state to false and
 * then calls onDismiss with false, so the callback's argument, not the state, tells a dismissal
 * from ConfirmButtonComposable's confirmation.
 */
package app.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

class DismissButtonComposable(
    val state: MutableState<Boolean?>,
    val onDismiss: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        TextButton(
            onClick = {
                state.value = false
                onDismiss(false)
            },
            modifier = Modifier.padding(bottom = AppTheme.dimens.dimen20)
        ) {
            Text(text = stringResource(R.string.not_now))
        }
    }
}
