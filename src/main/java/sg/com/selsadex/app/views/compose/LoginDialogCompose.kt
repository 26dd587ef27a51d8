/*
 * Shows a modal prompt that asks the reader to log in or subscribe. The prompt has an
 * illustration, an optional title, a caller-supplied description slot and two buttons. The
 * type-based overload maps a LoginDialogType to an image and three strings through
 * resolveLoginDialogArgs, then hands off to the string-based overload. That overload wraps
 * LoginDialogContent in a Dialog window. LoginDialogDescription is a ready-made filler for the
 * description slot: it renders centred text with an optional tappable link appended.
 */
package sg.com.selsadex.app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

/**
 * Builds a login dialog by resolving strings and drawables from [LoginDialogType],
 * then delegates to the parameterized overload below.
 */
@Composable
fun LoginDialogCompose(
    type: LoginDialogType,
    onLogin: () -> Unit,
    onSubscribe: () -> Unit,
    onDismiss: () -> Unit,
    descriptionContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This must run inside composition, because resolveLoginDialogArgs calls stringResource for
    // every branch.
    val args = resolveLoginDialogArgs(type)
    // Every value the caller passed is forwarded unchanged. Only the image and the three strings
    // come from the type.
    LoginDialogCompose(
        imageRes = args.imageRes,
        title = args.title,
        loginText = args.loginText,
        subscribeText = args.subscribeText,
        onLogin = onLogin,
        onSubscribe = onSubscribe,
        onDismiss = onDismiss,
        descriptionContent = descriptionContent,
        modifier = modifier,
    )
}

/**
 * Raw login / subscribe dialog composable — all content is injected via parameters,
 * including resolved strings and the [imageRes].
 */
@Composable
fun LoginDialogCompose(
    @DrawableRes imageRes: Int,
    title: String,
    loginText: String,
    subscribeText: String,
    onLogin: () -> Unit,
    onSubscribe: () -> Unit,
    onDismiss: () -> Unit,
    descriptionContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With dismissOnClickOutside false, tapping the scrim does nothing. A back press still reaches
    // onDismissRequest, as does the close button, so onDismiss has more than one trigger.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        // The caller's modifier goes to the Surface inside the window, not to the Dialog itself.
        LoginDialogContent(
            imageRes = imageRes,
            title = title,
            loginText = loginText,
            subscribeText = subscribeText,
            onLogin = onLogin,
            onSubscribe = onSubscribe,
            onDismiss = onDismiss,
            descriptionContent = descriptionContent,
            modifier = modifier,
        )
    }
}

/**
 * Renders the dialog body without any window, so it can be composed directly wherever a composable
 * fits. The Dialog wrapper above is the only caller shown.
 */
@Composable
fun LoginDialogContent(
    @DrawableRes imageRes: Int,
    title: String,
    loginText: String,
    subscribeText: String,
    onLogin: () -> Unit,
    onSubscribe: () -> Unit,
    onDismiss: () -> Unit,
    descriptionContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wrapping in AppTheme supplies AppTheme.colors and AppTheme.typography to everything below,
    // including whatever descriptionContent draws.
    AppTheme {
        // The caller's modifier is applied first and widthIn caps the result at 335 dp. A caller
        // asking for 400 dp still gets at most 335 dp.
        Surface(
            modifier = modifier.widthIn(max = 335.dp),
            shape = RoundedCornerShape(4.dp),
            color = AppTheme.colors.zaobao.backgroundPrimary,
        ) {
            // The close button and the content column are stacked in one Box. The button is pinned
            // to the top-end corner inside the 20/16 dp padding, and the column is laid out
            // independently of it.
            Box(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
                // Close button — top end
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(30.dp),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                    )
                }

                // Main content
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Illustration
                    Image(
                        painter = painterResource(id = imageRes),
                        contentDescription = null,
                        modifier = Modifier.size(200.dp),
                        contentScale = ContentScale.Fit,
                    )

                    // An empty title drops both the title and its leading spacer. For EPaper and
                    // Default, which pass "", the 200 dp image is followed by a single 16 dp gap
                    // and then the description.
                    if (title.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(16.dp))

                        Text(
                            text = title,
                            style = AppTheme.typography.header4.copy(
                                color = AppTheme.colors.zaobao.textPrimary,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }

                    // This gap separates the description from the title, or from the image when
                    // there is no title.
                    Spacer(modifier = Modifier.height(16.dp))

                    // The slot has no constraints beyond the column's centring. Its content
                    // decides its own width, wrapping and style.
                    descriptionContent()

                    Spacer(modifier = Modifier.height(16.dp))

                    // The buttons sit side by side 16 dp apart, top-aligned, so labels that wrap
                    // to different heights stay aligned at the top edge.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Login is the secondary, less emphasised button, placed before subscribe.
                        ZbButton(
                            size = ZbButton.Size.LARGE,
                            hierarchy = ZbButton.Hierarchy.SECONDARY,
                            label = ZbButton.Label.TEXT_ONLY,
                            text = loginText,
                            onClick = onLogin,
                        )

                        // Subscribe uses the primary hierarchy, making it the emphasised action on
                        // the right.
                        ZbButton(
                            size = ZbButton.Size.LARGE,
                            hierarchy = ZbButton.Hierarchy.PRIMARY,
                            label = ZbButton.Label.TEXT_ONLY,
                            text = subscribeText,
                            onClick = onSubscribe,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders a single-span [description] and, when [linkText] and [onLinkClick]
 * are both non-null, appends a trailing " " + call-to-action [linkText] as
 * a second annotated span. Styled centered with zaobao secondary text and
 * an underlined brand link.
 */
@Composable
fun LoginDialogDescription(
    description: String,
    modifier: Modifier = Modifier,
    linkText: String? = null,
    onLinkClick: (() -> Unit)? = null,
) {
    val textColor = AppTheme.colors.zaobao.textSecondary
    // The annotated string is rebuilt on each recomposition. Only the link listener is kept across
    // recompositions by remember.
    val annotatedText = buildAnnotatedString {
        // The description span gets textSecondary explicitly. The link span below gets its own
        // colour from TextLinkStyles, so the two colours stay distinct.
        withStyle(SpanStyle(color = textColor)) {
            append(description)
        }
        // Both arguments are required. If either is null, the text is the description alone, with
        // no trailing space.
        if (linkText != null && onLinkClick != null) {
            append(" ") // space before the link text
            // Keyed on onLinkClick, the same listener instance is reused until the caller passes a
            // different lambda.
            val linkInteraction = remember(onLinkClick) {
                LinkInteractionListener { onLinkClick() }
            }
            val linkColor = AppTheme.colors.zaobao.linkInComponentBrandSecondary
            val linkStyles = TextLinkStyles(
                style = SpanStyle(
                    color = linkColor,
                    textDecoration = TextDecoration.Underline,
                )
            )
            // Because a LinkInteractionListener is supplied, a tap calls onLinkClick instead of
            // handing "learn_more" to the platform URI handler.
            withLink(LinkAnnotation.Url("learn_more", linkStyles, linkInteraction)) {
                append(linkText)
            }
        }
    }
    // textAlign appears in both the style and the explicit parameter. The explicit parameter takes
    // precedence, and both say Center.
    Text(
        text = annotatedText,
        style = AppTheme.typography.body2.copy(
            color = textColor,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        ),
        textAlign = TextAlign.Center,
        modifier = modifier,
    )
}

/**
 * Resolves the image and texts shown by the dialog for the given [type].
 */
@Composable
private fun resolveLoginDialogArgs(type: LoginDialogType): LoginDialogArgs = when (type) {
    // Gift pairs the sender-dialog title with the gift-specific login label. Its subscribe label
    // is shared with Bookmark and Default.
    LoginDialogType.Gift -> LoginDialogArgs(
        R.drawable.img_epaper_login,
        stringResource(R.string.gift_article_sender_dialog_title),
        stringResource(R.string.gift_article_login_button),
        stringResource(R.string.gift_article_subscribe_now_button),
    )

    // Bookmark shows a title but borrows the e-paper login label and the gift subscribe-now label.
    LoginDialogType.Bookmark -> LoginDialogArgs(
        R.drawable.img_epaper_login,
        stringResource(R.string.bookmark_title),
        stringResource(R.string.epaper_button_login),
        stringResource(R.string.gift_article_subscribe_now_button),
    )

    // EPaper is the only type using epaper_button_subscribe. Its empty title makes
    // LoginDialogContent skip the title row.
    LoginDialogType.EPaper -> LoginDialogArgs(
        R.drawable.img_epaper_login,
        "",
        stringResource(R.string.epaper_button_login),
        stringResource(R.string.epaper_button_subscribe),
    )

    // Default matches EPaper except for the subscribe label, which comes from the gift strings.
    // All four types use the same drawable.
    LoginDialogType.Default -> LoginDialogArgs(
        R.drawable.img_epaper_login,
        "",
        stringResource(R.string.epaper_button_login),
        stringResource(R.string.gift_article_subscribe_now_button),
    )
}
