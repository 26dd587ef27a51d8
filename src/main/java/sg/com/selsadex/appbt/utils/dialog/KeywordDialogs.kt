package sg.com.selsadex.appbt.utils.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.compose.RoundedCornerButtonFilled

/** Shown when a reader who is no subscriber follows a keyword: subscribe, or close. */
@Composable
fun KeywordSubscribeDialog(onSubscribe: () -> Unit, onClose: () -> Unit) {
    KeywordDialog(
        title = stringResource(R.string.keyword_subscribe_dialog_title),
        message = stringResource(R.string.keyword_subscribe_dialog_message),
        actionLabel = stringResource(R.string.subscribe),
        onAction = onSubscribe,
        onClose = onClose,
    )
}

/** Shown when the followed keywords reach the limit: edit the keywords, or close. */
@Composable
fun KeywordLimitDialog(onEditKeywords: () -> Unit, onClose: () -> Unit) {
    KeywordDialog(
        title = stringResource(R.string.keyword_limit_dialog_title),
        message = stringResource(R.string.keyword_limit_dialog_message),
        actionLabel = stringResource(R.string.keyword_limit_dialog_edit),
        onAction = onEditKeywords,
        onClose = onClose,
    )
}

/** The card of the permission dialogs: title, message, then close and the filled action button. */
@Composable
private fun KeywordDialog(title: String, message: String, actionLabel: String, onAction: () -> Unit, onClose: () -> Unit) {
    Card(
        modifier = Modifier.widthIn(min = 0.dp, max = AppTheme.dimens.permissionDialogMaxWidth),
        shape = RoundedCornerShape(AppTheme.dimens.dimen10),
        elevation = AppTheme.dimens.dimen8
    ) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.permissionSurfaceColor)
                .wrapContentHeight()
                .padding(AppTheme.dimens.paddingLarge)
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = AppTheme.colors.permissionLabelColor,
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.paddingMedium)
                    .fillMaxWidth(),
                text = message,
                color = AppTheme.colors.permissionLabelColor,
                style = MaterialTheme.typography.h4.copy(fontSize = 14.sp),
                textAlign = TextAlign.Center,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.paddingLarge),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onClose) {
                    Text(
                        stringResource(R.string.close),
                        style = MaterialTheme.typography.button.copy(color = AppTheme.colors.primary)
                    )
                }
                RoundedCornerButtonFilled(
                    text = actionLabel,
                    style = MaterialTheme.typography.button.copy(color = AppTheme.colors.positiveButtonLabelColor),
                    bgColor = AppTheme.colors.positiveButtonColor,
                    onClick = onAction
                )
            }
        }
    }
}
