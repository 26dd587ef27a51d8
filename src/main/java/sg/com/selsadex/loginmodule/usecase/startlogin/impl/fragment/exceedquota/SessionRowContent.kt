/*
 * Draws one selectable row for a connected session: a text column with the device name and a
 * formatted last-active line, then a spacer, then a checkbox. The row keeps no state of its own.
 * The checkbox shows connectedSessionSelection.selected, and any tap only calls onSelect, so the
 * caller must supply a new selection object before the tick can change.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.usecase.startlogin.LoginComposeValues
import sg.com.selsadex.theme.AppTheme

internal class SessionRowContent(
    private val connectedSessionSelection: ConnectedSessionSelection,
    private val onSelect: () -> Unit,
    private val loginValues: LoginComposeValues,
) {

    @Composable
    fun Content() {
        Row(
            modifier = Modifier
                .padding(start = AppTheme.dimens.padding_medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {

            // Weight 6f + 2 is 8, and with the spacer's 0.4 and the checkbox's 1.6 the three
            // weights sum to 10. So the text column takes 80% of the width left after the start
            // padding, the spacer 4% and the checkbox 16%.
            Column(
                modifier = Modifier
                    .weight(6f + 2)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Held to one line with an ellipsis, so a long device name is cut off rather than
                // wrapping and making the row taller.
                Text(
                    text = connectedSessionSelection.connectedSession.deviceName,
                    modifier = Modifier.padding(bottom = AppTheme.dimens.dimen1),
                    color = AppTheme.colors.login.quotaExceededDeviceColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = loginValues.quotaExceededDeviceNameStyle,
                )
                // connectedOn is passed as the format argument of the last_active string; this
                // text has no line limit, so it may wrap.
                Text(
                    text = stringResource(
                        R.string.last_active,
                        connectedSessionSelection.connectedSession.connectedOn,
                    ),
                    modifier = Modifier.padding(bottom = AppTheme.dimens.dimen4),
                    color = AppTheme.colors.login.quotaExceededLastActiveColor,
                    textAlign = TextAlign.Center,
                    style = loginValues.quotaExceededLastActiveStyle,
                )
            }

            Spacer(modifier = Modifier
                .weight(0.4f)
                .fillMaxHeight())
            // The new checked value is dropped, so checking and unchecking both just call
            // onSelect. Keying remember on onSelect keeps the same lambda across recompositions
            // until a different onSelect arrives.
            val onCheckedChange: ((Boolean) -> Unit) = remember(onSelect) { { onSelect() } }
            Checkbox(
                checked = connectedSessionSelection.selected,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .weight(1.6f),
                colors = CheckboxDefaults.colors(
                    checkedColor = AppTheme.colors.login.quotaExceededCheckboxColor,
                    uncheckedColor = AppTheme.colors.login.quotaExceededCheckboxBorderColor,
                    checkmarkColor = AppTheme.colors.login.quotaExceededCheckmarkColor
                )
            )
        }
    }
}
