/*
 * Renders a full-screen error page in one of three variants: video removed, no network, or
 * generic. GenericErrorMessagePage decides the variant once and derives the image, title, body
 * text, colors and button label from that decision. It hands the body text to one of the three
 * text composables. Only the generic body has a tappable technical-support link, which reports
 * taps through onClickTechnicalSupport. The video-removed variant uses the AlwaysDark theme colors
 * throughout, while the other two use the regular page colors.
 */
package sg.com.selsadex.app.views.error

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.app.R as AppResources
import sg.com.selsadex.app.utils.isNetworkAvailable
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.R as ThemeResources

/**
 * Builds one annotated string: the try-again sentence, then the support phrase as an underlined,
 * brand-colored link, then a full-width full stop. When the message is neither null nor empty, a
 * blank line and the message follow.
 */
@Composable
fun GenericErrorAnnotatedText(
    onClickTechnicalSupport: () -> Unit,
    modifier: Modifier = Modifier,
    message: String? = "",
) {
    val textTechnicalSupport = stringResource(id = AppResources.string.error_page_technical_support)

    val annotatedString = buildAnnotatedString {
        append(stringResource(id = AppResources.string.error_page_message_try_again_or_contact_us))

        // The "support" url is never opened as an address. Because a linkInteractionListener is
        // supplied, a tap only invokes onClickTechnicalSupport instead of the default URI
        // handling.
        val link = LinkAnnotation.Url(
            url = "support",
            styles = TextLinkStyles(
                style = SpanStyle(
                    color = AppTheme.colors.zaobao.linkInComponentBrandSecondary,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(ThemeResources.font.noto_sans_sc_regular)),
                    textDecoration = TextDecoration.Underline,
                ),
            ),
            linkInteractionListener = remember(onClickTechnicalSupport) {
                // Keyed on the callback, so the listener is rebuilt only when the caller passes a
                // different lambda, not on every recomposition.
                LinkInteractionListener { onClickTechnicalSupport() }
            },
        )
        withLink(link) {
            append(textTechnicalSupport)
        }
        // Appended after the withLink block, so the full stop is neither underlined nor clickable.
        append("。")
        // With the default "" argument nothing is added, and the text ends at the full stop.
        if (!message.isNullOrEmpty()) {
            append("\n\n")
            append(message)
        }
    }

    Text(
        annotatedString,
        modifier = modifier.padding(horizontal = 20.dp),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body2.copy(
            color = AppTheme.colors.genericErrorPageSubTitle,
        ),
    )
}

/**
 * Same padding, alignment and subtitle color as the generic body, but plain text with no link.
 */
@Composable
fun NoNetworkErrorText(modifier: Modifier = Modifier) {
    Text(
        stringResource(id = AppResources.string.error_page_message_no_network),
        modifier = modifier.padding(horizontal = 20.dp),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body2.copy(
            color = AppTheme.colors.genericErrorPageSubTitle,
        ),
    )
}

/**
 * Uses the AlwaysDark subtitle color so the text stays readable on the dark video-removed
 * background.
 */
@Composable
fun VideoRemovedErrorText(modifier: Modifier = Modifier) {
    Text(
        stringResource(id = AppResources.string.error_message_video_removed_description),
        modifier = modifier.padding(horizontal = 20.dp),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body2.copy(
            color = AppTheme.colors.genericErrorPageSubTitleAlwaysDark,
        ),
    )
}

/**
 * When no value is passed, networkAvailable is taken from the context's isNetworkAvailable() each
 * time the defaults are evaluated on composition.
 */
@Composable
fun GenericErrorMessagePage(
    onClickTechnicalSupport: () -> Unit,
    onClickTryAgain: () -> Unit,
    modifier: Modifier = Modifier,
    networkAvailable: Boolean = LocalContext.current.isNetworkAvailable(),
    errorMessage: String? = "",
) {
    // The video-removed case is detected only by exact string equality with the enum's
    // errorMessage. Every branch below checks it before network state, so a removed video shown
    // while offline still gets the video-removed image, title and text.
    val isVideoRemoved = errorMessage == GenericErrorType.VIDEO_REMOVED_ERROR.errorMessage

    val image = when {
        isVideoRemoved -> AppResources.drawable.error_page_video_removed
        !networkAvailable -> AppResources.drawable.error_page_no_network
        else -> AppResources.drawable.error_page_generic
    }

    val title = when {
        isVideoRemoved -> stringResource(id = AppResources.string.error_message_video_removed_title)
        !networkAvailable -> stringResource(id = AppResources.string.error_page_title_no_network)
        else -> stringResource(id = AppResources.string.error_page_title_generic)
    }

    // The same color fills both the page and the button container, so the button blends into the
    // page and only its border outlines it.
    val backgroundColor = if (isVideoRemoved) {
        AppTheme.colors.genericErrorPageBackgroundAlwaysDark
    } else {
        AppTheme.colors.genericErrorPageBackground
    }

    val titleColor = if (isVideoRemoved) {
        AppTheme.colors.genericErrorPageTitleAlwaysDark
    } else {
        AppTheme.colors.genericErrorPageTitle
    }

    val titleTextStyle = TextStyle(
        color = titleColor,
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(ThemeResources.font.noto_sans_sc_medium)),
    )

    val tryAgainButtonTextColor = if (isVideoRemoved) {
        AppTheme.colors.genericErrorPageTryAgainButtonAlwaysDark
    } else {
        AppTheme.colors.genericErrorPageTryAgainButton
    }

    val tryAgainText = if (isVideoRemoved) {
        AppResources.string.error_message_video_removed_button
    } else {
        AppResources.string.error_page_try_again
    }

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
    )

    // The 1dp border shares the label color, so the outline and the text always match in both
    // variants.
    val tryAgainStroke = BorderStroke(1.dp, tryAgainButtonTextColor)

    Column(
        modifier = modifier.fillMaxSize().background(backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = image),
            contentDescription = "generic error image",
            modifier = Modifier.size(200.dp),
        )

        Text(
            title,
            Modifier.padding(top = 24.dp).height(32.dp),
            textAlign = TextAlign.Center,
            style = titleTextStyle,
        )

        // Follows the same priority as image and title. errorMessage reaches only the generic
        // branch, so in the no-network case any message is not shown.
        if (isVideoRemoved) {
            VideoRemovedErrorText(Modifier.padding(top = 8.dp))
        } else if (!networkAvailable) {
            NoNetworkErrorText(Modifier.padding(top = 8.dp))
        } else {
            GenericErrorAnnotatedText(
                onClickTechnicalSupport,
                Modifier.padding(top = 8.dp),
                errorMessage,
            )
        }

        // The click is wrapped in a lambda remembered per onClickTryAgain. In the video-removed
        // variant the same callback runs, even though the label text differs.
        Button(
            onClick = remember(onClickTryAgain) { { onClickTryAgain() } },
            Modifier.padding(top = 24.dp),
            colors = buttonColors,
            border = tryAgainStroke,
        ) {
            Text(
                stringResource(id = tryAgainText),
                color = tryAgainButtonTextColor,
            )
        }
    }
}
