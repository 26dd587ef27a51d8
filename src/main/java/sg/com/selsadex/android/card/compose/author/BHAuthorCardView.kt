/*
 * BH's default text styles are filled in here, and every argument goes unchanged to
 * BTAuthorCardView, which does all the layout and click handling. The header defaults to 24 sp
 * W700 primary text on the surface colour, and the content defaults to 14 sp W400 in the card's
 * category colour. A style the caller passes replaces the whole default, not single fields of it.
 */
package sg.com.selsadex.android.card.compose.author

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.AuthorData

/**
 * The BT author card with BH's header; its dividers keep the theme's default colour.
 */
@Composable
fun BHAuthorCardView(
    authorData: AuthorData,
    modifier: Modifier = Modifier,
    headerTextStyle: TextStyle = TextStyle(
        color = MaterialTheme.colors.primary,
        fontSize = 24.sp,
        fontWeight = FontWeight.W700,
        background = MaterialTheme.colors.surface,
    ),
    contentTextStyle: TextStyle = TextStyle(
        color = AppTheme.colors.card.textGambitCategory,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
    ),
    emailOnClick: (AuthorData) -> Unit = {},
    twitterOnClick: (AuthorData) -> Unit = {},
) {
    // The defaults are read from MaterialTheme and AppTheme where this is called, so they follow
    // the enclosing theme; the email and Twitter handlers do nothing unless given.
    BTAuthorCardView(
        authorData = authorData,
        modifier = modifier,
        headerTextStyle = headerTextStyle,
        contentTextStyle = contentTextStyle,
        emailOnClick = emailOnClick,
        twitterOnClick = twitterOnClick,
    )
}
