/*
 * Renders an author card as a full-width column whose fill comes from the header style's
 * background. The column holds a row with a 72 dp profile picture beside the name and an optional
 * email button, then an optional position line. ZBAuthorCardView builds the outer layout and
 * passes the data, both text styles and the email callback to ProfileContent. ProfileContent calls
 * that callback with the whole AuthorData when the email row is tapped. Blank email or position
 * strings hide their rows, and a preview wraps the card in AppTheme with sample data.
 */
package sg.com.selsadex.android.card.compose.author

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.author.component.ProfilePicture
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.platformdata.models.cards.AuthorData

/**
 * The default styles read MaterialTheme colors, so they resolve inside the calling composition,
 * and the header's background colour also serves as the card's fill.
 */
@Composable
fun ZBAuthorCardView(
    data: AuthorData,
    modifier: Modifier = Modifier,
    headerStyle: TextStyle = TextStyle(
        color = MaterialTheme.colors.primary,
        fontSize = 24.sp,
        fontWeight = FontWeight.W500,
        background = MaterialTheme.colors.surface,
    ),
    contentStyle: TextStyle = TextStyle(
        color = AppTheme.colors.card.textGambitCategory,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
    ),
    onEmailClick: (AuthorData) -> Unit = {},
) {
    // The card fill follows headerStyle.background, so a caller who swaps in a header style with a
    // different background changes the whole card, not only the name text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(headerStyle.background),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .padding(AppTheme.dimens.padding_large),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProfilePicture(
                imageUrl = data.imageUrl,
                defaultImageDrawable = R.drawable.profile_image_placeholder,
                size = 72.dp,
            )
            // The spacer keeps a fixed medium gap between the picture and the text column,
            // independent of the row's outer padding.
            Spacer(modifier = Modifier.width(AppTheme.dimens.padding_medium))
            ProfileContent(
                data = data,
                headerStyle = headerStyle,
                contentStyle = contentStyle,
                onEmailClick = onEmailClick,
            )
        }
        // A position that is empty or only whitespace skips this Text entirely, so the card then
        // ends at the row's own bottom padding.
        if (data.position.isNotBlank()) {
            // Top padding is zero because the row above already carries padding_large on every
            // side, which would otherwise double the gap.
            Text(
                text = data.position,
                style = contentStyle,
                modifier = Modifier.padding(
                    start = AppTheme.dimens.padding_large,
                    top = 0.dp,
                    end = AppTheme.dimens.padding_large,
                    bottom = AppTheme.dimens.padding_large
                )
            )
        }
    }
}

@MainDevicesPreviews
@Composable
fun ZBAuthorPreview() {
    // AppTheme must wrap the card because its defaults and paddings read AppTheme.colors and
    // AppTheme.dimens.
    AppTheme {
        ZBAuthorCardView(
            modifier = Modifier,
            data = AuthorData(
                name = "By Staff Writer",
                imageUrl = "https://images.example/image.png",
                email = "author@mail.example",
                position = "Tools & Content Writers",
            ),
            onEmailClick = {

            }
        )
    }
}

/**
 * The plain TextStyle() defaults give unstyled text to standalone callers, while ZBAuthorCardView
 * always passes its own styles.
 */
@Composable
fun ProfileContent(
    data: AuthorData,
    modifier: Modifier = Modifier,
    headerStyle: TextStyle = TextStyle(),
    contentStyle: TextStyle = TextStyle(),
    onEmailClick: (AuthorData) -> Unit = {},
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = data.name,
            style = headerStyle,
        )
        // A blank email hides the whole button, so onEmailClick can only fire when there is an
        // address to show.
        if (data.email.isNotBlank()) {
            // Empty PaddingValues removes the button's default inner padding, keeping the icon
            // aligned under the name.
            TextButton(
                onClick = { onEmailClick(data) },
                contentPadding = PaddingValues(),
            ) {
                Icon(
                    imageVector = Icons.Outlined.Email,
                    contentDescription = stringResource(id = R.string.content_desc_email_icon),
                    tint = AppTheme.colors.card.zbAuthorEmailIconColor,
                )
                // The small start padding separates the address from the icon inside the same
                // clickable button.
                Text(
                    text = data.email,
                    style = contentStyle,
                    modifier = Modifier
                        .padding(start = AppTheme.dimens.padding_small)
                )
            }
        }
    }
}
