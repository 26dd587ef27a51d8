/*
 * Builds the default configurations for the quota-exceeded login flow. Each is a set of lambdas
 * that turn string resources into AnnotatedString values, and some also build an Image.
 * defaultQuotaExceededScreenConfig nests the device-selection and purge-dialog defaults, so a
 * single call yields the whole screen setup. The lambdas call stringResource, painterResource and
 * composition locals, so they must be invoked during composition, not when the config objects are
 * built.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.mysph.login.R
import sg.com.selsadex.platform.android.mysph.login.ui.theme.Dimensions
import sg.com.selsadex.platform.android.mysph.login.utils.getScreenHeightDpPercent
import unnamed.LocalCustomColors

/**
 * Arguments are positional. The device name is passed through unstyled, and the last-active
 * timestamp is formatted into a resource string.
 */
internal fun defaultDeviceSelectionConfig(): DeviceSelectionConfig = DeviceSelectionConfig(
    { deviceName -> AnnotatedString(text = deviceName) },
    { timeStamp ->
        AnnotatedString(
            text = stringResource(
                R.string.mysph_quota_exceeded_last_active,
                timeStamp
            )
        )
    },
    Dimensions.dimen1,
    RoundedCornerShape(Dimensions.dimen4)
)

/**
 * The four lambdas are the title, the description (formatted with the devices value), the yes
 * label and the no label, in that positional order.
 */
internal fun defaultPurgeUserDialogConfig(): PurgeUserDialogConfig = PurgeUserDialogConfig(
    {
        AnnotatedString(text = stringResource(id = R.string.mysph_qe_dialog_confirmation_title))
    },
    { devices ->
        AnnotatedString(
            text = stringResource(
                R.string.mysph_qe_dialog_confirmation_description,
                devices
            )
        )
    },
    {
        AnnotatedString(text = stringResource(R.string.mysph_quota_exceeded_button_yes))
    },
    {
        AnnotatedString(text = stringResource(R.string.mysph_quota_exceeded_button_no))
    }
)

internal fun defaultQuotaExceededScreenConfig(): QuotaExceededScreenConfig {
    // Fraction of the screen height used for the image
    val imageHeightPercent = 0.15f

    return QuotaExceededScreenConfig(
        {
            // The height comes from LocalConfiguration on each composition, so it follows
            // configuration changes such as rotation.
            Image(
                painter = painterResource(id = R.drawable.ic_quota_exceeded),
                contentDescription = stringResource(R.string.mysph_qe_image_description),
                modifier = Modifier.height(
                    LocalConfiguration.current.getScreenHeightDpPercent(imageHeightPercent).dp
                )
            )
        },
        {
            AnnotatedString(text = stringResource(id = R.string.mysph_quota_exceeded_title))
        },
        { deviceCount ->
            val text = stringResource(R.string.mysph_quota_exceeded_description, deviceCount)
            // indexOf finds the first match. If the text were "You have 3 devices" and the count
            // "3", then start is 9 and end is 10, and only that "3" is bold.
            val start = text.indexOf(deviceCount)
            val end = start + deviceCount.length

            AnnotatedString(
                text = text,
                spanStyles = listOf(
                    AnnotatedString.Range(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        start,
                        end
                    )
                )
            )
        },
        defaultDeviceSelectionConfig(),
        {
            // Kotlin's uppercase() is locale-invariant, so the label casing does not depend on the
            // device language.
            AnnotatedString(
                text = stringResource(R.string.mysph_quota_exceeded_button_cancel).uppercase()
            )
        },
        {
            // Same locale-invariant uppercasing as the cancel label.
            AnnotatedString(
                text = stringResource(R.string.mysph_qupta_exceeded_button_continue).uppercase()
            )
        },
        { tag ->
            val colors = LocalCustomColors.current
            // The keyword is formatted into the description and then located again, so the tag and
            // style cover exactly the keyword's characters.
            buildAnnotatedString {
                val keyword = stringResource(R.string.mysph_quota_exceeded_contact_keyword)
                val annotation =
                    stringResource(R.string.mysph_quota_exceeded_contact_description, keyword)
                val start = annotation.indexOf(keyword)
                val end = start + keyword.length

                append(annotation)
                // Consumers find the clickable span by matching the caller-supplied tag over this
                // range.
                addStringAnnotation(
                    tag = tag,
                    start = start,
                    end = end,
                    annotation = ""
                )

                // Colours the same range as the tag annotation from the custom theme colours,
                // without underline.
                addStyle(
                    style = SpanStyle(
                        color = colors.quotaExceededScreenColors.contact,
                        textDecoration = TextDecoration.None,
                    ),
                    start = start,
                    end = end,
                )
            }
        },
        defaultPurgeUserDialogConfig()
    )
}
