/*
 * Draws a compact headline card: a thin vertical accent bar, a bullet image and the item's title
 * in at most two lines, with an optional divider below. The caller supplies both callbacks. A tap
 * on the row calls onItemClicked, and the isVisible modifier calls onVisible under the arguments
 * passed to it. The card keeps no state of its own. The preview renders it inside AppTheme with
 * sample data.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

@Composable
fun ZbSmallHeadlineCard(
    item: CardData,
    showDivider: Boolean,
    onItemClicked: () -> Unit,
    onVisible: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clickable and isVisible come first in the modifier chain, so both cover the whole row,
        // including its background and its 20dp horizontal padding. Placing padding before them
        // would shrink the area that reacts to taps and visibility.
        Row(
            modifier = Modifier
                .clickable(onClick = { onItemClicked() })
                .isVisible(30, 30, VisibilityCondition.AND) { onVisible() }
                .fillMaxWidth()
                .background(color = AppTheme.colors.backgroundPrimary)
                .height(IntrinsicSize.Min)
                .padding(horizontal = 20.dp, vertical = 0.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The parent row's IntrinsicSize.Min height lets this 2dp divider stretch to the row's
            // tallest child. The bar therefore matches the title block whether the title takes one
            // line or two.
            VerticalDivider(
                modifier = Modifier
                    .width(2.dp)
                    .background(color = AppTheme.colors.dividerPrimary),
            )

            // The 8dp vertical padding sits inside this inner row and counts toward its intrinsic
            // height. As a result, the accent bar extends 8dp above and below the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                Box(modifier = Modifier.padding(start = 10.dp), contentAlignment = Alignment.TopStart) {
                    // Empty one-line text gives the box the height of a text line so the bullet centres on it
                    Text(text = "", style = AppTheme.typography.body2.copy(color = AppTheme.colors.textPrimary), maxLines = 1)
                    // ContentScale.None draws the bullet at its own size without scaling. It is
                    // then centred in the box whose height comes from the empty text line.
                    Image(
                        painter = painterResource(R.drawable.ic_small_headline_bullet),
                        contentDescription = "bullet",
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Center),
                        contentScale = ContentScale.None
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))

                // The title is cut to two lines with an ellipsis, so a long title never makes the
                // card taller than two body2 lines plus padding.
                Text(
                    text = item.title,
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.body2.copy(color = AppTheme.colors.textPrimary),
                    maxLines = 2,
                )
            }
        }

        // When showDivider is false, the column ends at the bottom of the row, with no gap or
        // line.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .background(color = AppTheme.colors.backgroundPrimary)
            )

            // The 20dp start and end inset lines the divider up with the row's horizontal padding
            // above it.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                thickness = 1.dp,
                color = AppTheme.colors.dividerPrimary
            )
        }
    }
}

@PreviewScreenSizes
@Composable
fun ZbSmallHeadlineCardPreview() {
    AppTheme {
        // The preview passes showDivider as true and an uppercased title, so both the divider and
        // the title text appear in it.
        ZbSmallHeadlineCard(
            item = CardData("zb-small-headline", "This is the small headline card".uppercase()),
            showDivider = true,
            onVisible = {},
            onItemClicked = {}
        )
    }
}
