/*
 * Renders an author's contact row: the email address as text with a clickable icon after it, plus
 * a separate clickable icon for the Twitter value, each part shown only when its string is not
 * blank. SocialMediaView decides which parts appear and passes the style, tint and click callbacks
 * to the private EmailWithIconView. The Twitter handle itself is never drawn as text.
 */
package sg.com.selsadex.android.card.compose.author.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews

@MainDevicesPreviews
@Composable
fun SocialMediaPreview() {
    AppTheme() {
        SocialMediaView(
            email = "jane.doe@news.example",
            twitter = "@JaneDoe"
        )
    }
}

@Composable
fun SocialMediaView(
    email: String,
    twitter: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(),
    iconColor: Color = AppTheme.colors.card.textGambitCategory,
    onEmailClick: () -> Unit = {},
    onTwitterClick: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // isNotBlank treats whitespace-only input as empty, so "  " hides the email part; with
        // both strings blank the Row is still laid out with the modifier but has no children.
        if (email.isNotBlank()) {
            EmailWithIconView(
                email = email,
                icon = R.drawable.ic_email,
                textStyle = textStyle,
                iconColor = iconColor,
                onEmailClick = onEmailClick,
            )
        }
        if (twitter.isNotBlank()) {
            // Only an icon is shown here, and onTwitterClick takes no argument, so the caller must
            // already hold the handle it wants to act on.
            IconButton(
                modifier = Modifier.size(38.dp),
                onClick = onTwitterClick
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_twitter),
                    contentDescription = stringResource(id = R.string.content_desc_email_icon),
                    modifier = Modifier
                        .size(24.dp),
                    tint = iconColor
                )
            }
        }
    }

}


/**
 * icon is a drawable resource id handed straight to painterResource.
 */
@Composable
private fun EmailWithIconView(
    email: String,
    icon: Int,
    textStyle: TextStyle,
    iconColor: Color,
    modifier: Modifier = Modifier,
    onEmailClick: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = email, style = textStyle)
        // Padding applied after size is taken from inside the 38dp button, so the icon moves away
        // from the text without the button growing.
        IconButton(
            modifier = Modifier
                .size(38.dp)
                .padding(start = AppTheme.dimens.padding_tiny),
            onClick = onEmailClick
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(id = R.string.content_desc_email_icon),
                modifier = Modifier
                    .size(24.dp),
                tint = iconColor
            )
        }
    }

}
