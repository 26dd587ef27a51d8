/*
 * Lays out the full device-limit page from top to bottom: an image, a title, a description with
 * the device count in bold, a scrollable list of device names, action buttons and a contact link.
 * One devices state list drives the count, the rows, ButtonRow and the confirmation dialog, so a
 * change to it recomposes all of them together. The loading view and the confirmation dialog are
 * emitted after the Column rather than inside it. Whether the dialog is shown comes from
 * showDevicesConfirmationDialog, and its outcome goes through onDialogAction.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.compose.fadingEffectModifier
import sg.com.selsadex.loginmodule.usecase.startlogin.LoginComposeValues
import sg.com.selsadex.theme.AppTheme

/**
 * quotaState is read only for its loading flag; everything else shown comes from devices and
 * composeValues.
 */
@Composable
internal fun QuotaExceededFullContent(
    quotaState: QuotaExceededState,
    devices: SnapshotStateList<String>,
    showDevicesConfirmationDialog: Boolean,
    onDeviceSelected: (String) -> Unit,
    onDialogAction: (Boolean, ArrayList<String>) -> Unit,
    composeValues: LoginComposeValues,
    onRetry: () -> Unit,
    onContact: () -> Unit
) {
    SystemUiController()

    // Tablets, as flagged by the isTablet boolean resource, get 48.dp of top and bottom padding;
    // other devices get 24.dp.
    val scaffoldPadding = if (booleanResource(R.bool.isTablet)) 48.dp else 24.dp

    // Children stack from the top and are centred horizontally.
    Column(
        Modifier.padding(horizontal = AppTheme.dimens.padding_medium, vertical = scaffoldPadding),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.ic_quota_exceeded),
            contentDescription = stringResource(id = R.string.device_limit_logo_content_description)
        )
        Text(
            text = stringResource(id = R.string.device_limit_exceeded),
            modifier = Modifier.padding(
                vertical = AppTheme.dimens.padding_medium,
                horizontal = 0.dp
            ),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.login.quotaExceededTitleColor,
            style = composeValues.quotaExceededTitleStyle
        )

        // The count is the size of the device list; for example, three names give 3, which is
        // formatted into the description as a string.
        val deviceNumber = devices.size
        // The bold span below starts at the first place the count's digits appear in this text.
        // For a count of 3 at index i, it spans i to i+1. A digit appearing earlier in the wording
        // would therefore be the one made bold.
        val descriptionString = stringResource(
            id = R.string.device_limit_exceeded_description,
            deviceNumber.toString()
        )

        // Bold the device count inside the description
        val annotatedString = AnnotatedString(
            text = descriptionString,
            spanStyles = listOf(
                AnnotatedString.Range(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    start = descriptionString.indexOf(deviceNumber.toString()),
                    end = descriptionString.indexOf(deviceNumber.toString()) + deviceNumber.toString().length
                )
            )
        )

        // Only the bottom gets medium padding, which separates the description from the list.
        Text(
            text = annotatedString,
            modifier = Modifier.padding(bottom = AppTheme.dimens.padding_medium, start = 0.dp,
                top = 0.dp,
                end = 0.dp),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.login.quotaExceededTextColor,
            style = composeValues.quotaExceededDescriptionStyle.copy(
                lineHeight = 20.sp
            )
        )

        // Remembered, so the scroll position survives recompositions caused by changes to the
        // devices list.
        val listState: LazyListState = rememberLazyListState()

        // The weight sizes the list from the Column's leftover height instead of its content, so a
        // long list scrolls within that space.
        LazyColumn(
            state = listState,
            modifier = fadingEffectModifier(
                fadeAmount = 0.99f,
                colorList = listOf(
                    AppTheme.colors.login.quotaExceededSurfaceColor,
                    AppTheme.colors.login.quotaExceededSurfaceColor,
                    AppTheme.colors.login.quotaExceededSurfaceColor,
                    Color.Transparent
                )
            ).weight(0.1f)
        ) {
            // The index is ignored. Each row is the device name with every newline replaced by a
            // space, so an embedded line break doesn't split one name across lines.
            itemsIndexed(devices) { _, item ->
                val annotatedString = AnnotatedString(item.replace("\n", " "))
                // Font size, line height and weight are copied one by one from
                // quotaExceededDeviceTextStyle, with 4.dp of space below each row.
                Text(
                    textAlign = TextAlign.Start,
                    text = annotatedString,
                    fontSize = composeValues.quotaExceededDeviceTextStyle.fontSize,
                    lineHeight = composeValues.quotaExceededDeviceTextStyle.lineHeight,
                    fontWeight = composeValues.quotaExceededDeviceTextStyle.fontWeight,
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = AppTheme.colors.login.quotaExceededDeviceTextColor
                )
            }
        }

        // ButtonRow receives the same devices list and onDialogAction that the confirmation dialog
        // uses, plus onRetry.
        ButtonRow(
            deviceList = devices,
            composeValues = composeValues,
            onDialogAction = onDialogAction,
            onRetry = onRetry
        )
        ContactView(composeValues = composeValues, onContact = onContact)
    }

    LoadingView(
        isLoading = quotaState.loadingState
    )
    // showAlert comes straight from showDevicesConfirmationDialog, so the caller decides when the
    // dialog appears. onDeviceSelected is only passed on here.
    ConfirmationDialogView(
        devicesToRemove = devices,
        showAlert = showDevicesConfirmationDialog,
        onDeviceSelected = onDeviceSelected,
        onDialogAction = onDialogAction
    )
}
