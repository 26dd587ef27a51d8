/*
 * Draws a full-width section header row with a title on the left and, only when a non-empty
 * `moreText` is given, a tappable label plus arrow icon pushed to the right edge by
 * `SpaceBetween`. The two previews render it inside `AppTheme`, without and with that link.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

@Composable
fun ZbSectionTitle(
    title: String,
    modifier: Modifier = Modifier,
    moreText: String? = null,
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first, and background is applied before padding, so the theme
    // colour also fills the 20/16/20/8 dp insets.
    Row(
        modifier = modifier
            // background colour supplied by the theme
            .background(AppTheme.colors.zaobao.backgroundPrimary)
            .fillMaxWidth()
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = AppTheme.typography.subHeader2.copy(
                color = AppTheme.colors.zaobao.textEmphasis
            )
        )

        // Both null and "" hide the link, so `onClick` cannot fire in those cases.
        if(!moreText.isNullOrEmpty()){
        // Only this inner row takes taps, not the whole header; `indication = null` removes the
        // ripple, and the interaction source is remembered across recompositions.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A long label is cut with an ellipsis.
            Text(
                text = moreText,
                style = AppTheme.typography.button2.copy(
                    color = AppTheme.colors.zaobao.buttonGhost
                ),
                overflow = TextOverflow.Ellipsis
            )

            // The icon has no content description because the text beside it already carries the
            // meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_horiztontal_card_see_more),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp)
            )
        }
        }
    }
}

@PreviewScreenSizes
@Composable
fun ZbSectionTitlePreview() {
    AppTheme {
        // With no `moreText`, only the title is shown.
        ZbSectionTitle(
            title = "Latest News"
        )
    }
}

@PreviewScreenSizes
@Composable
fun ZbSectionTitleWithMorePreview() {
    AppTheme {
        // With `moreText` set, the link and arrow appear; the empty `onClick` makes the tap do
        // nothing here.
        ZbSectionTitle(
            title = "Latest News",
            moreText = "See More",
            onClick = { }
        )
    }
}
