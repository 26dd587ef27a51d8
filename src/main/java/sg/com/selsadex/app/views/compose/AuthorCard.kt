/*
 * Renders an author summary card in Compose. A profile picture sits beside the author's name and
 * optional email, an optional position line sits below them, and a divider closes the card. The
 * card reads only name, imageUrl, email and position from AuthorData and keeps no state of its
 * own, so it is drawn purely from its arguments. Taps are reported through onClick with the same
 * AuthorData that was passed in.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.R as CardResources
import sg.com.selsadex.android.card.compose.author.ProfilePicture
import sg.com.selsadex.app.R as AppResources
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.platformdata.models.cards.AuthorData
import sg.com.selsadex.theme.AppTheme

/**
 * The caller's modifier comes first in the chain, so the card's full width, background and padding
 * are added after it. The default onClick does nothing, so taps have no effect unless a handler is
 * given.
 */
@Composable
fun AuthorCard(
    data: AuthorData,
    modifier: Modifier = Modifier,
    onClick: (AuthorData) -> Unit = {}
) {
    // Padding comes after background, so the background color also fills the padded area. Bottom
    // padding is zero because the divider at the end sets the bottom edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.getBackgroundPrimaryColor())
            .padding(
                start = 20.dp,
                top = 16.dp,
                end = 20.dp,
                bottom = 0.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The 60 dp picture plus the 16 dp spacer put the text column 76 dp from the
                // card's inner start edge.
                ProfilePicture(
                    imageUrl = data.imageUrl,
                    placeholderRes = CardResources.drawable.profile_image_placeholder,
                    size = 60.dp
                )

                Spacer(modifier = Modifier.width(16.dp))
                // Only this text column is clickable, so taps on the picture, the position line or
                // the divider don't call onClick.
                Column(modifier = Modifier.clickable {
                    onClick(data)
                }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = data.name,
                        style = AppTheme.typography.header2.copy(
                            color = AppTheme.colors.getTextPrimaryColor()
                        ),
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                    // With the blank check, an email made only of whitespace hides the whole row,
                    // icon included, instead of showing an empty underlined link.
                    if (data.email.isNotBlank()) {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            Image(
                                painter = painterResource(id = AppResources.drawable.ic_author_email),
                                contentDescription = null
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = AnnotatedString(
                                    text = data.email,
                                    spanStyle = SpanStyle(
                                        textDecoration = TextDecoration.Underline
                                    )
                                ), style = AppTheme.typography.body2.copy(
                                    color = AppTheme.colors.zaobao.linkInComponentPrimary
                                )
                            )
                        }
                    }
                }
            }

            // This follows the same blank rule as the email. A blank position drops the Text and
            // its 8 dp top padding, so the divider sits 16 dp under the name row.
            if(data.position.isNotBlank()) {
                Text(
                    text = data.position, style = AppTheme.typography.body2.copy(
                        color = AppTheme.colors.getTextSecondaryColor()
                    ),
                    modifier = Modifier.padding(top = 8.dp)
                )
            }

            // Because the Box has no bottom padding, stacked cards are separated only by this line
            // and the next card's 16 dp top padding.
            HorizontalDivider(
                thickness = 1.dp,
                color = AppTheme.colors.getDividerPrimaryColor(),
                modifier = Modifier.padding(top = 16.dp),
            )
        }
    }
}

/**
 * The previews pass empty urlPath and imageUrl values. The card never reads urlPath.
 */
@PhonePreviews
@Composable
fun AuthorCardPreview(){
    AppTheme{
        AuthorCard(
            data = AuthorData(
                name = "Alex Tan",
                urlPath = "",
                email = "alex.tan@mail.example",
                position = "Editor",
                imageUrl = ""
            )
        )
    }
}

/**
 * Uses the same sample data as the phone preview, shown under the tablet preview configurations.
 */
@TabletPreviews
@Composable
fun AuthorCardTabletPreview(){
    AppTheme{
        AuthorCard(
            data = AuthorData(
                name = "Alex Tan",
                urlPath = "",
                email = "alex.tan@mail.example",
                position = "Editor",
                imageUrl = ""
            )
        )
    }
}
