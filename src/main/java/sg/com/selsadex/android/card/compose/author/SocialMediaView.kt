/*
 * Renders an author's contact row: an email address with a tappable icon after it, then a tappable
 * Twitter icon, each shown only when its string is not blank. SocialMediaView decides which parts
 * appear and passes its style, tint and click callbacks down, while EmailWithIconView lays out the
 * text beside its icon button. The preview wraps the row in AppTheme with sample values.
 */
package sg.com.selsadex.android.card.compose.author

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.R
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

/**
 * Both sample strings are non-blank, so the preview shows the email and Twitter parts together.
 */
@MainDevicesPreviews
@Composable
fun SocialMediaPreview() {
    AppTheme {
        SocialMediaView(
            email = "author@mail.example",
            twitter = "@author"
        )
    }
}

@Composable
fun SocialMediaView(
    email: String,
    twitter: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(),
    textColor: Color = AppTheme.colors.card.textGambitCategory,
    onEmailClick: () -> Unit = {},
    onTwitterClick: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Blank covers empty and whitespace-only strings; either one drops the email text and its
        // button, leaving only the Twitter icon or an empty row.
        if (email.isNotBlank()) {
            EmailWithIconView(email, R.drawable.ic_email, style, textColor, onEmailClick = onEmailClick)
        }

        if (twitter.isNotBlank()) {
            // Sized at 38dp square, the same as the email button, so both icons line up in height.
            IconButton(
                onClick = onTwitterClick,
                modifier = Modifier
                    .size(38.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_twitter),
                    contentDescription = null,
                    tint = textColor
                )
            }
        }
    }
}

@Composable
fun EmailWithIconView(
    text: String,
    resourceId: Int,
    style: TextStyle,
    textColor: Color,
    modifier: Modifier = Modifier,
    onEmailClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // textColor is not applied here; the text's colour comes from style alone.
        Text(text = text, style = style)

        IconButton(
            onClick = onEmailClick,
            modifier = Modifier
                .size(38.dp)
                .padding(start = AppTheme.dimens.padding_tiny)
        ) {
            Icon(
                painter = painterResource(id = resourceId),
                contentDescription = null,
                tint = textColor
            )
        }
    }
}
