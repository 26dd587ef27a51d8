/*
 * Defines pill-shaped Material buttons for the gift-article screens. One generic composable takes
 * the label, text style, background colour and click handler. Four specific buttons fill these in
 * from string resources and AppTheme colours. The send and start-reading buttons fix their own
 * width from AppTheme dimens, while the login and subscribe buttons size only through the caller's
 * modifier. Previews render each button inside AppTheme in light and dark mode.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import android.content.res.Configuration
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.giftArticleWhiteColorButtonText

@Composable
fun CustomRoundedCornerButton(
    text: String,
    style: TextStyle,
    bgColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // RoundedCornerShape(50) is a percentage of the shorter side, so both ends become fully round.
    // Only the background colour is overridden, so the remaining colours keep the outlined-button
    // defaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = bgColor
        )
    ) {
        Text(
            text = text,
            style = style
        )
    }
}

@Composable
fun GiftArticleLoginButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val text = stringResource(id = R.string.gift_article_login_button)
    // This style is built during composition because its colour is read from AppTheme.colors,
    // unlike the shared white-text style used by the other buttons.
    val style = TextStyle(
        color = AppTheme.colors.giftArticleLoginButtonTextColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
    CustomRoundedCornerButton(
        text = text,
        style = style,
        bgColor = AppTheme.colors.giftArticleLoginButtonColor,
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
fun GiftArticleSendButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val text = stringResource(id = R.string.gift_article_send_button)
    // The width is chained after the caller's modifier, so a width the caller already set takes
    // precedence, because earlier size modifiers constrain later ones.
    CustomRoundedCornerButton(
        text = text,
        style = giftArticleWhiteColorButtonText,
        bgColor = AppTheme.colors.giftArticleButtonColor,
        onClick = onClick,
        modifier = modifier
            .width(AppTheme.dimens.giftArticleButtonWidth)
    )
}

@Composable
fun GiftArticleStartReadingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val text = stringResource(id = R.string.gift_article_start_reading_button)
    CustomRoundedCornerButton(
        text = text,
        style = giftArticleWhiteColorButtonText,
        bgColor = AppTheme.colors.giftArticleButtonColor,
        onClick = onClick,
        modifier = modifier
            .width(AppTheme.dimens.giftArticleButtonWidth)
    )
}

/**
 * The default label is evaluated in the composable context, so callers can pass a different
 * string. Without a fixed width, the button wraps its text unless the modifier sizes it.
 */
@Composable
fun GiftArticleSubscribeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String = stringResource(id = R.string.gift_article_subscribe_now_button)
) {
    CustomRoundedCornerButton(
        text = label,
        style = giftArticleWhiteColorButtonText,
        bgColor = AppTheme.colors.giftArticleButtonColor,
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Each stacked Preview annotation renders a separate variant. The dark one omits showBackground.
 */
@Preview("Light Mode", showBackground = true)
@Preview("Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun LoginButtonPreview() {
    AppTheme {
        // The login button has no width of its own, so the preview supplies the theme button
        // width.
        GiftArticleLoginButton(
            modifier = Modifier.width(AppTheme.dimens.giftArticleButtonWidth),
            onClick = {}
        )
    }
}

@Preview("Light Mode", showBackground = true)
@Preview("Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun StartReadingButtonPreview() {
    AppTheme {
        GiftArticleStartReadingButton(
            modifier = Modifier.width(AppTheme.dimens.giftArticleButtonWidth),
            onClick = {}
        )
    }
}

@Preview("Light Mode", showBackground = true)
@Preview("Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SubscribeButtonPreview() {
    AppTheme {
        // No width is passed, so this preview shows the button at its wrap-content size.
        GiftArticleSubscribeButton(onClick = {})
    }
}

@Preview("Light Mode", showBackground = true)
@Preview("Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun GiftArticleButtonPreview() {
    AppTheme {
        // The send button already applies this width itself, so passing it again does not change
        // the result.
        GiftArticleSendButton(
            onClick = {},
            modifier = Modifier.width(AppTheme.dimens.giftArticleButtonWidth)
        )
    }
}
