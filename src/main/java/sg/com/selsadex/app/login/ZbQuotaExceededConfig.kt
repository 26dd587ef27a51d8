/*
 * Holds a composable lambda that draws the quota-exceeded drawable as an image, with a fixed
 * accessibility description.
 */
package sg.com.selsadex.app.login

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import sg.com.selsadex.app.R
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.platform.android.mysph.login.ui.screen.QuotaExceededScreenConfig
import sg.com.selsadex.platform.android.mysph.login.ui.screen.defaultDeviceSelectionConfig
import sg.com.selsadex.platform.android.mysph.login.ui.screen.defaultPurgeUserDialogConfig
import sg.com.selsadex.platform.android.mysph.login.ui.screen.defaultQuotaExceededScreenConfig
import sg.com.selsadex.theme.AppTheme
import unnamed.LocalCustomColors

val newComposableStateString: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_quota_exceeded),
        contentDescription = "Quota exceeded",
    )
}

/**
 * Arguments to copy here are positional, so they bind in the order of the config's constructor
 * parameters, and reordering these lambdas would put text into the wrong slots.
 */
val zbQuotaExceededScreenConfig: QuotaExceededScreenConfig = defaultQuotaExceededScreenConfig().copy(
    {
        // contentDescription is null, so accessibility services do not announce the logo.
        Image(
            painter = painterResource(id = R.drawable.odyssey_logo),
            contentDescription = null,
        )
    },
    { buildTitle() },
    { buildDescription(it) },
    defaultDeviceSelectionConfig().copy(
        { buildDeviceName(it) },
        { buildLastActive(it) },
        1.dp,
        RoundedCornerShape(size = 3.dp),
    ),
    { buildCancelText() },
    { buildContinueText() },
    { buildContactText(it) },
    defaultPurgeUserDialogConfig().copy(
        { buildConfirmationText() },
        { buildConfirmationMessage(it) },
        { buildYesText() },
        { buildNoText() },
    ),
)

@Composable
private fun buildTitle(): AnnotatedString = buildAnnotatedString {
    withStyle(style = AppTheme.typography.header1.toSpanStyle()) {
        append(stringResource(id = R.string.quota_exceeded_title))
    }
}

@Composable
private fun buildDescription(
    deviceCount: String,
): AnnotatedString {
    val message = stringResource(
        id = R.string.quota_exceeded_description,
        deviceCount,
    )
    // indexOf returns the first occurrence, so for a resolved message "3 of 3 devices" with
    // deviceCount "3", startIndex is 0 and endIndex is 1, and only the leading "3" is bolded.
    val startIndex = message.indexOf(deviceCount)
    val endIndex = startIndex + deviceCount.length
    return buildAnnotatedString {
        withStyle(style = AppTheme.typography.body2.toSpanStyle()) {
            append(message)
        }
        // The bold span is added over the body2 span rather than replacing it, so the count keeps
        // the body text size and only changes weight.
        addStyle(
            style = SpanStyle(fontWeight = FontWeight.Bold),
            start = startIndex,
            end = endIndex,
        )
    }
}

@Composable
private fun buildDeviceName(
    deviceName: String,
): AnnotatedString = buildAnnotatedString {
    withStyle(style = AppTheme.typography.body2.toSpanStyle()) {
        append(deviceName)
    }
}

@Composable
private fun buildContactText(
    tag: String,
): AnnotatedString {
    val linkColors = LocalCustomColors.current
    return buildAnnotatedString {
        val contact = stringResource(id = R.string.quota_exceeded_customer_service)
        val contactDescription = stringResource(
            id = R.string.quota_exceeded_contact_description,
            contact,
        )
        // The customer service text is found inside the formatted sentence so that the annotation
        // and link styling cover exactly its characters, wherever the localized sentence places
        // it.
        val startIndex = contactDescription.indexOf(contact)
        val endIndex = startIndex + contact.length
        withStyle(
            style = AppTheme.typography.body2
                .toSpanStyle()
                .copy(color = linkColors.quotaExceededScreenColors.contactDescription),
        ) {
            append(contactDescription)
        }
        // The tagged range marks the customer service text so taps on it can be detected.
        addStringAnnotation(
            tag = tag,
            annotation = "",
            start = startIndex,
            end = endIndex,
        )
        // Added after the whole-text style, this span overrides the description color on the
        // contact range and underlines it so it reads as a link.
        addStyle(
            style = SpanStyle(
                color = linkColors.quotaExceededScreenColors.contact,
                textDecoration = TextDecoration.Underline,
            ),
            start = startIndex,
            end = endIndex,
        )
    }
}

@Composable
private fun buildLastActive(
    timeStamp: String,
): AnnotatedString = buildAnnotatedString {
    withStyle(style = AppTheme.typography.label4.toSpanStyle()) {
        append(stringResource(id = R.string.quota_exceeded_last_active, timeStamp))
    }
}

@Composable
private fun buildCancelText(): AnnotatedString = buildAnnotatedString {
    // Cancel and continue share the same 18 sp medium-weight style.
    withStyle(
        style = SpanStyle(fontSize = 18.sp).copy(
            fontWeight = FontWeight.Medium,
        ),
    ) {
        // The resource text is converted with uppercase() when the label is built, so the string
        // resource itself is not stored in capitals.
        append(stringResource(id = R.string.quota_exceeded_cancel).uppercase())
    }
}

@Composable
private fun buildContinueText(): AnnotatedString = buildAnnotatedString {
    withStyle(
        style = SpanStyle(fontSize = 18.sp).copy(
            fontWeight = FontWeight.Medium,
        ),
    ) {
        append(stringResource(id = R.string.quota_exceeded_continue).uppercase())
    }
}

/**
 * The purge dialog texts are plain AnnotatedStrings with no spans, unlike the screen texts above.
 */
@Composable
private fun buildConfirmationText(): AnnotatedString =
    AnnotatedString(stringResource(id = R.string.quota_exceeded_confirmation))

/**
 * devices is passed unchanged as the resource's format argument.
 */
@Composable
private fun buildConfirmationMessage(
    devices: String,
): AnnotatedString = AnnotatedString(
    stringResource(
        id = R.string.quota_exceeded_confirmation_message,
        devices,
    ),
)

@Composable
private fun buildYesText(): AnnotatedString =
    AnnotatedString(stringResource(id = R.string.quota_exceeded_yes))

@Composable
private fun buildNoText(): AnnotatedString =
    AnnotatedString(stringResource(id = R.string.quota_exceeded_no))
