package sg.com.selsadex.android.card.compose.author

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.author.component.ProfilePicture
import sg.com.selsadex.android.card.compose.author.component.SocialMediaView
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.AuthorData

/**
 * Author card with the picture beside the name and position, the email and twitter actions under
 * a divider, and the description. The card fill comes from headerTextStyle.background.
 */
@Composable
fun BTAuthorCardView(
    authorData: AuthorData,
    modifier: Modifier = Modifier,
    headerTextStyle: TextStyle = TextStyle(
        color = MaterialTheme.colors.primary,
        fontSize = 18.sp,
        fontWeight = FontWeight.W900,
        background = MaterialTheme.colors.surface,
    ),
    contentTextStyle: TextStyle = TextStyle(
        color = AppTheme.colors.card.textGambitCategory,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
    ),
    emailIconDividerColor: Color = MaterialTheme.colors.onSecondary,
    emailOnClick: (AuthorData) -> Unit = {},
    twitterOnClick: (AuthorData) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(headerTextStyle.background)
            .padding(AppTheme.dimens.padding_large),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.padding_small),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ProfilePicture(
                imageUrl = authorData.imageUrl,
                defaultImageDrawable = R.drawable.profile_image_placeholder,
                size = 72.dp,
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.padding_medium))
            Column {
                Text(text = authorData.name, style = headerTextStyle)
                if (authorData.position.isNotBlank()) {
                    Text(text = authorData.position, style = contentTextStyle)
                }
            }
        }
        // Blank email and twitter values drop their buttons; with both blank the row stays empty.
        Divider(color = emailIconDividerColor)
        SocialMediaView(
            email = authorData.email,
            twitter = authorData.twitter,
            textStyle = contentTextStyle,
            onEmailClick = { emailOnClick(authorData) },
            onTwitterClick = { twitterOnClick(authorData) },
        )
        Divider(color = emailIconDividerColor)
        if (authorData.description.isNotBlank()) {
            ProfileDescription(
                authorData.description,
                contentStyle = contentTextStyle,
                dividerColor = emailIconDividerColor
            )
        }
    }
}
