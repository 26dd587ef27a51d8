/*
 * Builds the body of a permission-denied dialog: an optional centered icon, a title and message,
 * then a right-aligned row with a cancel text button and a filled open-settings button. It holds
 * no state. The two callbacks only run when their buttons are tapped, and the caller decides what
 * dismissing or opening settings does.
 */
package sg.com.selsadex.app.utils.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.RoundedCornerButtonFilled
import sg.com.selsadex.theme.AppTheme

/**
 * Declared on ColumnScope, so it can only be called from inside a Column or another ColumnScope. A
 * null iconResId leaves out the image and its content description.
 */
@Composable
fun ColumnScope.PermissionDeniedContent(
    title: String,
    message: String,
    @DrawableRes
    iconResId: Int?,
    onCancel: () -> Unit,
    onOpenSettings: () -> Unit
) {
    // The background is drawn before the padding, so the surface color also fills the padded
    // margin.
    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.permissionSurfaceColor)
            .wrapContentHeight()
            .padding(all = AppTheme.dimens.paddingLarge)
    ) {
        Column {
            // With no icon, the title's top padding still separates it from the top edge.
            if (iconResId != null) {
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = stringResource(R.string.content_desc_icon),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
            // The title is limited to two lines and ellipsized past that, so a long title cannot
            // push the buttons out of view.
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = AppTheme.dimens.paddingMedium)
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.headlineMedium,
                color = AppTheme.colors.permissionLabelColor,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
            // The message reuses the headline style at 14sp, with no line limit, so it wraps
            // fully. It also gets extra horizontal inset beyond the outer padding.
            Text(
                text = message,
                modifier = Modifier
                    .padding(top = AppTheme.dimens.paddingMedium)
                    .padding(horizontal = AppTheme.dimens.paddingLarge)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = 14.sp),
                color = AppTheme.colors.permissionLabelColor,
                textAlign = TextAlign.Center
            )
        }

        // Arrangement.End packs both buttons against the right edge in declaration order: cancel,
        // then open settings.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.paddingLarge),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            TextButton(
                onClick = { onCancel() },
                content = {
                    Text(stringResource(R.string.permission_cancel_canvas))
                }
            )

            // A zero-size Spacer with horizontal padding leaves a gap of twice paddingNormal; for
            // example, 8dp padding gives 16dp between the buttons.
            Spacer(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.paddingNormal)
            )

            RoundedCornerButtonFilled(
                text = stringResource(R.string.permission_open_setting),
                style = MaterialTheme.typography.labelLarge.copy(color = AppTheme.colors.positiveButtonLabelColor),
                color = AppTheme.colors.positiveButtonColor,
                onClick = onOpenSettings,
            )
        }
    }
}
