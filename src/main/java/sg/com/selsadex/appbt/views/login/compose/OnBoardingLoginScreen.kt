/*
 * Builds an onboarding login screen in Compose: three icon-and-text feature rows, a divider, two
 * labelled buttons, an underlined continue link, and a terms and privacy sentence with two
 * tappable phrases. OnBoardingLoginScreen sets the top-to-bottom order and wraps the content in
 * AppTheme. Each interactive composable takes an OnBoardingLoginViewModel that defaults to
 * viewModel(). Under the same ViewModelStoreOwner they share one instance, and every tap arrives
 * there as an OnBoardingUIEvent passed to onEvent. This file keeps no state of its own and only
 * turns clicks into events.
 */
package sg.com.selsadex.appbt.views.login.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.compose.RoundedCornerButtonBorder
import sg.com.selsadex.appbt.views.compose.RoundedCornerButtonFilled
import sg.com.selsadex.appbt.views.login.OnBoardingLoginViewModel
import sg.com.selsadex.appbt.views.login.OnBoardingUIEvent

/**
 * Shows the bookmark feature row. Because size is applied before the end padding, the padding is
 * taken out of the icon's fixed box and does not add to it, so the drawn image is narrower than
 * onBoardingIconSize. The null contentDescription marks the icon as decorative.
 */
@Composable
fun BookmarkLayout(){
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(id = R.drawable.ic_login_bookmark), contentDescription = null, modifier = Modifier
            .size(AppTheme.dimens.onBoardingIconSize)
            .padding(end = AppTheme.dimens.padding_medium))
        Text(text = stringResource(R.string.onboarding_bookmark),
            style = MaterialTheme.typography.h2
                .copy(color = AppTheme.colors.zbOnBoardingTextColor))

    }
}
/**
 * Shows the customise feature row, laid out like BookmarkLayout. It also pads the end of the text
 * by padding_tiny.
 */
@Composable
fun CustomisedLayout(){
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(
            id = R.drawable.ic_login_customise),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.onBoardingIconSize)
                .padding(end = AppTheme.dimens.padding_medium)
        )
        Text(text = stringResource(R.string.onboarding_custom),
            modifier = Modifier
                .padding(end = AppTheme.dimens.padding_tiny),
            style = MaterialTheme.typography.h2
                .copy(color = AppTheme.colors.zbOnBoardingTextColor))

    }
}

/**
 * Shows the email feature row, laid out like BookmarkLayout with its own icon and string.
 */
@Composable
fun EmailLayout(){
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(id = R.drawable.ic_login_email), contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.onBoardingIconSize)
                .padding(end = AppTheme.dimens.padding_medium))
        Text(text = stringResource(R.string.onboarding_mail),
            style = MaterialTheme.typography.h2
                .copy(color = AppTheme.colors.zbOnBoardingTextColor))

    }
}

/**
 * Stacks the three feature rows in a fixed order (customise, bookmark, email). They align to the
 * start edge, while the parent column centres this block as a whole.
 */
@Composable
fun InfoLayout() {
    Column(modifier =Modifier.padding(vertical = AppTheme.dimens.padding_medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        CustomisedLayout()
        BookmarkLayout()
        EmailLayout()
    }
}
/**
 * Centred, label-coloured body text used above each of the two buttons on the screen.
 */
@Composable
fun LabelText(text :String ) {
    Text(text = text,
        style = MaterialTheme.typography.body1.copy(
            color = AppTheme.colors.zbOnBoardingLabelColor, textAlign = TextAlign.Center
        )
    )
}

/**
 * The order of calls here is the visual order from top to bottom. Moving a call moves that element
 * on screen.
 */
@Composable
fun OnBoardingLoginScreen() {
    AppTheme {
        // With wrapContentSize the column takes only the size of its children, so the background
        // colour fills just that area and not the whole window.
        Column(modifier = Modifier.wrapContentSize()
            .background(color = AppTheme.colors.zbLoginBackground),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            InfoLayout()
            DividerLine()
            LabelText(text = stringResource(R.string.onboarding_login_or_subscribe))
            LoginButton()
            LabelText(text = stringResource(R.string.onboarding_haveNoAccount))
            SubscribeButton()
            ContinueText()
            TcnAndPrivacyPolicyText()
        }
    }
}

@Composable
internal fun ContinueText(viewModel: OnBoardingLoginViewModel = viewModel()) {
    val readMore= stringResource(id = R.string.onboarding_continue)
    ClickableText(
        text = buildAnnotatedString {
            append(readMore)
            // The underline runs from 0 to the string's length, covering the whole text. If the
            // text were 8 characters, the underline would cover characters 0 to 7, since end is
            // exclusive.
            addStyle(style = SpanStyle(textDecoration = TextDecoration.Underline), start = 0, end = readMore.length)
        },
        style = MaterialTheme.typography.body1.copy(
            color = AppTheme.colors.zbOnBoardingLabelColor, textAlign = TextAlign.Center
        ),
        onClick = {
            viewModel.onEvent(OnBoardingUIEvent.Continue)
        }
    )
}

@Composable
internal fun DividerLine() {
    Divider(
        modifier = Modifier
            .padding(vertical = AppTheme.dimens.padding_large)
            .width(AppTheme.dimens.onBoardingDividerWidth),
        color = AppTheme.colors.zbOnBoardingDividerColor,
        thickness = AppTheme.dimens.line,
        startIndent = 0.dp
    )
}
@Composable
internal fun LoginButton(viewModel: OnBoardingLoginViewModel = viewModel()) {
    RoundedCornerButtonFilled(
        text = stringResource(id = R.string.onboarding_login),
        style = MaterialTheme.typography.h3.copy(
            color = Color.White
        ),
        bgColor = AppTheme.colors.zbOnBoardingSubscribeButtonColor,
        width = AppTheme.dimens.onBoardingButtonWidth,
        onClick = {
            viewModel.onEvent(OnBoardingUIEvent.LoginOrRegister)
        })
}

@Composable
internal fun SubscribeButton(viewModel: OnBoardingLoginViewModel = viewModel()) {
    RoundedCornerButtonBorder(
        text = stringResource(id = R.string.onboarding_subscribe),
        width = AppTheme.dimens.onBoardingButtonWidth,
        style = MaterialTheme.typography.h3.copy(
            color = AppTheme.colors.zbOnBoardingButtonBorderColor
        ),
        borderColor = AppTheme.colors.zbOnBoardingButtonBorderColor,
        backgroundColor = AppTheme.colors.zbOnBoardingButtonColor,
        onClick = {
            viewModel.onEvent(OnBoardingUIEvent.SubScribe)
        }
    )
}

@Composable
internal fun TcnAndPrivacyPolicyText(viewModel: OnBoardingLoginViewModel = viewModel()) {
    val termsOfUseText = stringResource(id = R.string.login_termOfUse)
    val privacyPolicyText = stringResource(id = R.string.login_policy)
    // The string annotations tag the clickable spans that onClick resolves below
    val tncAnnotatedString = buildAnnotatedString {
        // The privacy text is passed as the first format argument and the terms text as the
        // second. Where each phrase ends up depends on the placeholders in the format string. The
        // spans below are found afterwards by searching the result.
        val fullText = stringResource(id = R.string.login_termOfUse_policy, privacyPolicyText,
            termsOfUseText)
        // indexOf returns the first match, and end is exclusive. For example, a 12-character
        // phrase found at index 30 gives the range 30 to 42.
        val startIndexTermsOfUse = fullText.indexOf(termsOfUseText)
        val endIndexTermsOfUse =  startIndexTermsOfUse + termsOfUseText.length
        val startIndexPrivacyPolicy = fullText.indexOf(privacyPolicyText)
        val endIndexPrivacyPolicy = startIndexPrivacyPolicy + privacyPolicyText.length
        // The builder is empty before this call, so offsets measured in fullText are also the
        // right offsets in the builder for the annotations and styles added next.
        append(fullText)

        // The annotation value is left empty because onClick only checks the tag.
        addStringAnnotation(
            tag = "privacyPolicy",
            annotation = "",
            start = startIndexPrivacyPolicy,
            end = endIndexPrivacyPolicy
        )
        addStyle(
            SpanStyle(
                color = AppTheme.colors.zbOnBoardingTextColor,
                textDecoration = TextDecoration.Underline
            ),
            start = startIndexPrivacyPolicy,
            end = endIndexPrivacyPolicy
        )
        addStringAnnotation(
            tag = "termsOfUse",
            annotation = "",
            start = startIndexTermsOfUse,
            end = endIndexTermsOfUse
        )
        addStyle(
            SpanStyle(
                color = AppTheme.colors.zbOnBoardingTextColor,
                textDecoration = TextDecoration.Underline
            ),
            start = startIndexTermsOfUse,
            end = endIndexTermsOfUse
        )
    }
    // The tap handler tests the terms and privacy spans separately. Each lookup uses start and end
    // equal to the tapped offset, so it returns an annotation only if that span covers the tapped
    // character. A tap outside both spans sends nothing.
    ClickableText(
        text = tncAnnotatedString,
        modifier = Modifier.padding(vertical = AppTheme.dimens.padding_medium),
        style = MaterialTheme.typography.body1.copy(
            color = AppTheme.colors.zbOnBoardingLabelColor, textAlign = TextAlign.Center
        ),
        onClick = { offset ->
            tncAnnotatedString.getStringAnnotations(
                tag = "termsOfUse", start = offset, end = offset
            ).firstOrNull()?.let {
                // Reached only when the tap falls inside the terms-of-use span.
                viewModel.onEvent(OnBoardingUIEvent.Tnc)
            }
            tncAnnotatedString.getStringAnnotations(
                tag = "privacyPolicy", start = offset, end = offset
            ).firstOrNull()?.let {
                // Reached only when the tap falls inside the privacy-policy span.
                viewModel.onEvent(OnBoardingUIEvent.Policy)
            }
        }
    )
}
