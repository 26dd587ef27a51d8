/*
 * Builds a permission confirmation panel as a ColumnScope extension, so it can only be called
 * inside a Column. An outer themed column stacks an optional icon, a title and a message, followed
 * by a row with one confirm button that runs the caller's callback. Colors and spacing all come
 * from AppTheme.
 */
package sg.com.selsadex.app.utils.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.RoundedCornerButtonFilled
import sg.com.selsadex.theme.AppTheme

@Composable
fun ColumnScope.PermissionConfirmationContent(
    iconResourceId: Int?,
    title: String,
    message: String,
    onConfirmClick: () -> Unit
) {

    // The background is applied before the padding, so the padded margin is also filled with the
    // permission surface color.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.permissionSurfaceColor)
            .wrapContentHeight()
            .padding(AppTheme.dimens.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column {
            // When iconResourceId is null the icon is skipped and the title starts the block,
            // still offset by its top padding.
            iconResourceId?.let {
                // This align uses the inner Column's scope, which centers the icon even though the
                // outer column aligns Start.
                Image(
                    painterResource(it),
                    contentDescription = stringResource(R.string.content_desc_icon),
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }

            // The title is capped at two lines, and longer text ends in an ellipsis.
            Text(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.paddingMedium)
                    .fillMaxWidth(),
                text = title,
                color = AppTheme.colors.permissionLabelColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.headlineMedium,
            )

            // The message has no maxLines, so it wraps fully; Clip only applies if the height is
            // constrained. It reuses the headline style at 14sp.
            Text(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.paddingMedium)
                    .fillMaxWidth(),
                text = message,
                color = AppTheme.colors.permissionLabelColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = 14.sp),
            )
        }

        // Arrangement.End pushes the fixed-width button to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.paddingLarge),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            RoundedCornerButtonFilled(
                text = stringResource(R.string.permission_confirm),
                style = MaterialTheme.typography.labelLarge.copy(color = AppTheme.colors.positiveButtonLabelColor),
                color = AppTheme.colors.positiveButtonColor,
                modifier = Modifier.width(AppTheme.dimens.notificationPermissionDialogButtonWidth),
                onClick = { onConfirmClick() }
            )
        }
    }

}
