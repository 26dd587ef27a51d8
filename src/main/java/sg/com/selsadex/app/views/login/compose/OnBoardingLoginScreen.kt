/*
 * Builds the onboarding login screen from small Compose pieces: three icon-and-text rows stacked
 * by InfoLayout, a centred label, filled and bordered buttons, a divider, an underlined continue
 * link and a terms-and-privacy line. The composables that take an OnBoardingLoginViewModel default
 * it to viewModel(), so under one ViewModelStoreOwner they all get the same instance. Each click
 * hands off to that model and nothing is handled locally. OnBoardingLoginScreen only wraps
 * LoginScreenContent in AppTheme, so the AppTheme dimens and colors used here are read inside that
 * theme.
 */
package sg.com.selsadex.app.views.login.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.viewmodel.compose.viewModel
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.RoundedCornerButtonBorder
import sg.com.selsadex.app.views.compose.RoundedCornerButtonFilled
import sg.com.selsadex.appbt.views.login.OnBoardingLoginViewModel
import sg.com.selsadex.theme.AppTheme

/**
 * First of three rows that share one structure. A decorative icon (null contentDescription, so
 * accessibility services skip it) sits before a line of onboarding text, both centred vertically.
 */
@Composable
fun BookmarkLayout(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // size comes before padding in the chain, so the end padding is carved out of the fixed
        // icon box. For a 24dp box with 8dp end padding, the image is drawn 16dp wide.
        Image(
            painter = painterResource(R.drawable.ic_login_bookmark),
            contentDescription = null,
            Modifier
                .size(AppTheme.dimens.onBoardingIconSize)
                .padding(end = AppTheme.dimens.padding_medium)
        )

        Text(
            text = stringResource(id = R.string.onboarding_bookmark),
            style = MaterialTheme.typography.displayMedium.copy(color = AppTheme.colors.zbOnBoardingTextColor),
        )
    }
}

@Composable
fun CustomisedLayout(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_login_customise),
            contentDescription = null,
            Modifier
                .size(AppTheme.dimens.onBoardingIconSize)
                .padding(end = AppTheme.dimens.padding_medium)
        )

        // Only this row's text gets extra end padding. The other two rows leave their text
        // unpadded.
        Text(
            text = stringResource(id = R.string.onboarding_custom),
            modifier = Modifier.padding(end = AppTheme.dimens.padding_tiny),
            style = MaterialTheme.typography.displayMedium.copy(color = AppTheme.colors.zbOnBoardingTextColor)
        )
    }
}

@Composable
fun EmailLayout(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_login_email),
            contentDescription = null,
            Modifier
                .size(AppTheme.dimens.onBoardingIconSize)
                .padding(end = AppTheme.dimens.padding_medium)
        )

        Text(
            text = stringResource(id = R.string.onboarding_mail),
            style = MaterialTheme.typography.displayMedium.copy(color = AppTheme.colors.zbOnBoardingTextColor)
        )
    }
}

@Composable
fun InfoLayout(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first and the vertical padding is chained after it, so the
    // caller's size or background wraps the padded column.
    Column(
        modifier = modifier.padding(vertical = AppTheme.dimens.padding_medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The children get default modifiers, so their spacing comes only from their own icon
        // padding. The customise, bookmark, email order on screen follows these three calls.
        CustomisedLayout()
        BookmarkLayout()
        EmailLayout()
    }
}

/**
 * Shared centred label style in the theme's label colour. The same bodyLarge copy is repeated in
 * ContinueText and TcnAndPrivacyPolicyText.
 */
@Composable
fun LabelText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge.copy(
            color = AppTheme.colors.zbOnBoardingLabelColor,
            textAlign = TextAlign.Center,
        ),
    )
}

@Composable
fun OnBoardingLoginScreen(modifier: Modifier = Modifier) {
    AppTheme { LoginScreenContent(modifier = modifier) }
}

/**
 * The whole string is one link. A click at any offset calls simulateSubscribeMember, because the
 * offset passed to onClick is ignored.
 */
@Composable
fun ContinueText(model: OnBoardingLoginViewModel = viewModel()) {
    val annotatedString = buildAnnotatedString {
        val text = stringResource(R.string.onboarding_continue)
        append(text)
        // The span runs from 0 to text.length, so the underline covers every character of the
        // resource string.
        addStyle(
            SpanStyle(textDecoration = TextDecoration.Underline),
            start = 0,
            end = text.length
        )
    }
    ClickableText(
        text = annotatedString,
        style = MaterialTheme.typography.bodyLarge.copy(
            color = AppTheme.colors.zbOnBoardingLabelColor,
            textAlign = TextAlign.Center,
        ),
        onClick = {
            model.simulateSubscribeMember()
        }
    )
}

@Composable
fun DividerLine() {
    // The positional arguments after the modifier are the divider's thickness and colour. The
    // width is fixed by dimens rather than filling the parent.
    HorizontalDivider(
        Modifier
            .padding(vertical = AppTheme.dimens.padding_large)
            .width(AppTheme.dimens.onBoardingDividerWidth),
        AppTheme.dimens.line,
        AppTheme.colors.zbOnBoardingDividerColor
    )
}

@Composable
fun LoginButton(model: OnBoardingLoginViewModel = viewModel()) {
    // The filled button always uses white text on the subscribe-button colour. The model::login
    // reference is invoked on each click.
    RoundedCornerButtonFilled(
        text = stringResource(id = R.string.onboarding_login),
        estimatedWidth = AppTheme.dimens.onBoardingButtonWidth,
        color = AppTheme.colors.zbOnBoardingSubscribeButtonColor,
        textStyle = MaterialTheme.typography.displaySmall.copy(Color.White),
        onClick = model::login
    )
}

@Composable
fun SubscribeButton(model: OnBoardingLoginViewModel = viewModel()) {
    // The border and the text share one colour, while the fill uses a separate button colour.
    // Clicks go to subscribeAsMember.
    RoundedCornerButtonBorder(
        text = stringResource(id = R.string.onboarding_subscribe),
        estimatedWidth = AppTheme.dimens.onBoardingButtonWidth,
        textStyle = MaterialTheme.typography.displaySmall.copy(color = AppTheme.colors.zbOnBoardingButtonBorderColor),
        borderColorForText = AppTheme.colors.zbOnBoardingButtonBorderColor,
        mainButtonColor = AppTheme.colors.zbOnBoardingButtonColor,
        onClick = model::subscribeAsMember,
    )
}

// Tagged spans mark the terms-of-use and privacy-policy parts so clicks can be routed by offset.
@Composable
fun TcnAndPrivacyPolicyText(model: OnBoardingLoginViewModel = viewModel()) {
    val tos = stringResource(id = R.string.login_termOfUse)
    val privacyPolicy = stringResource(id = R.string.login_policy)
    // The two terms are passed as format arguments, privacy policy first and terms of use second.
    // Where they land depends on the format string, which is why their offsets are found by search
    // below.
    val fullText = stringResource(
        id = R.string.login_termOfUse_policy,
        privacyPolicy,
        tos
    )
    // indexOf returns the first occurrence, and end is exclusive. For example, terms "Terms of
    // Use" (12 chars) found at index 20 gives the span 20 until 32.
    val tosIndexOf = fullText.indexOf(tos)
    val endTos = tosIndexOf + tos.length

    val ppIndexOf = fullText.indexOf(privacyPolicy)
    val endPp = ppIndexOf + privacyPolicy.length

    // Each term gets two marks over the same range: a string annotation whose tag routes clicks,
    // and an underlined style in the text colour that shows it as a link. The annotation value is
    // never read.
    val annotatedString = buildAnnotatedString {
        append(fullText)
        addStringAnnotation(
            tag = "privacyPolicy",
            annotation = "",
            start = ppIndexOf,
            end = endPp
        )
        addStyle(
            SpanStyle(
                color = AppTheme.colors.zbOnBoardingTextColor,
                textDecoration = TextDecoration.Underline
            ),
            start = ppIndexOf,
            end = endPp
        )

        addStringAnnotation(
            tag = "termsOfUse",
            annotation = "",
            start = tosIndexOf,
            end = endTos
        )
        addStyle(
            SpanStyle(
                color = AppTheme.colors.zbOnBoardingTextColor,
                textDecoration = TextDecoration.Underline
            ),
            start = tosIndexOf,
            end = endTos
        )
    }
    // The rest of the text keeps the base label colour from this style. Only the two spans
    // override it.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.padding(
            vertical = AppTheme.dimens.padding_medium
        ),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = AppTheme.colors.zbOnBoardingLabelColor,
            textAlign = TextAlign.Center,
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                tag = "termsOfUse",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                // getStringAnnotations with start equal to end returns the annotations whose range
                // covers the tapped character. A tap inside the terms span opens the terms page,
                // and a tap outside both spans does nothing.
                model.showTermsOfUsePage()
            }
            annotatedString.getStringAnnotations(
                tag = "privacyPolicy",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                // This check runs independently of the one above, not as an else. A character
                // covered by both tags would open both pages.
                model.showPrivacyPolicyPage()
            }
        }
    )
}
