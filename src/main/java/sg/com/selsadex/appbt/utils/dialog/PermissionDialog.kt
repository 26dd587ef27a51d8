/*
 * Two Compose dialog bodies for permission prompts, each a width-capped card with an optional
 * centered icon, a title clipped to two lines, a smaller message and a right-aligned button row.
 * The confirmation variant has one filled button wired to onConfirm. The denied variant puts a
 * text button wired to onClickLater before a filled button wired to onClickOpenSetting. Neither
 * composable tracks visibility or dismisses itself, so callers decide when to compose them and
 * what each callback does. Colors, spacing and sizes come from AppTheme, and text styles come from
 * MaterialTheme.
 */
package sg.com.selsadex.appbt.utils.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.compose.RoundedCornerButtonFilled

/**
 * Shows a single-action prompt; the card is the whole content, so any scrim or window around it
 * must come from the caller.
 */
@Composable
fun PermissionConfirmationDialog(
    title: String,
    message: String,
    iconResourceId: Int?,
    onConfirm: () -> Unit
) {
    // With min set to 0 the card can shrink to its content, while max keeps it from ever growing
    // wider than permissionDialogMaxWidth on large screens.
    Card(
        modifier = Modifier
            .widthIn(min = 0.dp, max = AppTheme.dimens.permissionDialogMaxWidth),
        shape = RoundedCornerShape(AppTheme.dimens.dimen10),
        elevation = AppTheme.dimens.dimen8
    ) {
        // The background comes before the padding in the chain, so the surface color also fills
        // the padded margin; with the order swapped, that margin would show the card's own color
        // instead.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.permissionSurfaceColor)
                .wrapContentHeight()
                .padding(AppTheme.dimens.paddingLarge)
        ) {

            Column {
                // When iconResourceId is null no image is composed, and the title becomes the
                // first child with its top padding still applied.
                iconResourceId?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = stringResource(id = R.string.icon),
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
                    )
                }

                // A title longer than two lines is cut with an ellipsis, which keeps the header
                // height bounded.
                Text(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.paddingMedium)
                        .fillMaxWidth(),
                    text = title,
                    color = AppTheme.colors.permissionLabelColor,
                    style = MaterialTheme.typography.h4,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // The message has no line limit, so long text makes the card taller through
                // wrapContentHeight rather than being truncated.
                Text(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.paddingMedium)
                        .fillMaxWidth(),
                    text = message,
                    color = AppTheme.colors.permissionLabelColor,
                    style = MaterialTheme.typography.h4.copy(fontSize = 14.sp),
                    textAlign = TextAlign.Center,
                )
            }

            // Arrangement.End pushes the button or buttons to the right edge of the full-width
            // row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.paddingLarge),
                horizontalArrangement = Arrangement.End
            ) {
                // The button gets a fixed width from notificationPermissionDialogButtonWidth, and
                // every click calls onConfirm unchanged.
                RoundedCornerButtonFilled(
                    text = stringResource(R.string.permission_confirm),
                    style = MaterialTheme.typography.button.copy(color = AppTheme.colors.positiveButtonLabelColor),
                    bgColor = AppTheme.colors.positiveButtonColor,
                    width = AppTheme.dimens.notificationPermissionDialogButtonWidth,
                    onClick = onConfirm
                )
            }
        }
    }
}

/**
 * Shows the prompt with two choices, deferring or opening settings, using the same card, icon and
 * title layout as the confirmation dialog.
 */
@Composable
fun PermissionDeniedDialog(
    title: String,
    message: String,
    iconResourceId: Int?,
    onClickOpenSetting: () -> Unit,
    onClickLater: () -> Unit
) {
    Card(
        modifier = Modifier
            .widthIn(min = 0.dp, max = AppTheme.dimens.permissionDialogMaxWidth),
        shape = RoundedCornerShape(AppTheme.dimens.dimen10),
        elevation = AppTheme.dimens.dimen8
    ) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.permissionSurfaceColor)
                .wrapContentHeight()
                .padding(AppTheme.dimens.paddingLarge),
        ) {

            Column {

                iconResourceId?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = stringResource(id = R.string.icon),
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
                    )
                }

                Text(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.paddingMedium)
                        .fillMaxWidth(),
                    text = title,
                    color = AppTheme.colors.permissionLabelColor,
                    style = MaterialTheme.typography.h4,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // Unlike the confirmation dialog, the message gets extra horizontal padding on top
                // of the column padding, so it wraps within a narrower block.
                Text(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.paddingMedium)
                        .padding(horizontal = AppTheme.dimens.paddingLarge)
                        .fillMaxWidth(),
                    text = message,
                    color = AppTheme.colors.permissionLabelColor,
                    style = MaterialTheme.typography.h4.copy(fontSize = 14.sp),
                    textAlign = TextAlign.Center,
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.paddingLarge),
                horizontalArrangement = Arrangement.End
            ) {

                // Children are laid out in order at the row's end, so this button appears to the
                // left of the open-setting button.
                TextButton(
                    onClick = onClickLater,
                    content = {
                        Text(
                            stringResource(R.string.permission_later),
                            style = MaterialTheme.typography.button.copy(
                                color = AppTheme.colors.primary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }
                )

                // The spacer's width comes only from horizontal padding on both sides, so the gap
                // between the buttons is twice paddingNormal.
                Spacer(
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.paddingNormal
                    )
                )

                // No width is passed here, unlike the confirmation button, so this button's size
                // is left to RoundedCornerButtonFilled.
                RoundedCornerButtonFilled(
                    text = stringResource(R.string.permission_open_setting),
                    style = MaterialTheme.typography.button.copy(color = AppTheme.colors.positiveButtonLabelColor),
                    bgColor = AppTheme.colors.positiveButtonColor,
                    onClick = onClickOpenSetting
                )
            }
        }
    }
}
