/*
 * Draws one entry of a ranked trending list: a numbered rank badge, a title, section and time
 * labels, an optional thumbnail on the right and an optional divider line below. The card keeps no
 * state and takes its content as ready-formatted strings, with the rank counted from zero. Whether
 * imageUrl is empty decides two things: whether the thumbnail is drawn and how many lines the
 * title may use. A preview composable renders one sample card inside AppTheme.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.domains.nonScaledSp
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

/**
 * The rank is zero-based: the number shown is rank plus one, and only ranks 0 to 2 get a badge
 * icon behind that number.
 */
@Composable
fun TrendingCard(
    rank: Int,
    title: String,
    sectionName: String,
    datetimeLabel: String,
    imageUrl: String,
    itemType: ComposeItemType,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true
) {
    booleanResource(R.bool.isTablet)
    Column(
        modifier = modifier
            .background(AppTheme.colors.getBackgroundPrimaryColor())
            .fillMaxWidth()
            .padding(start = 20.dp, top = 16.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top part
        Row(verticalAlignment = Alignment.Top) {
            // The weight makes this inner row take the width left over after the thumbnail, so
            // long titles wrap instead of pushing the thumbnail off the card.
            Row(verticalAlignment = Alignment.Top, modifier = Modifier.weight(1f)) {
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Ranks other than 0, 1 and 2 draw no icon, so only the number appears in the
                    // 24dp box.
                    when(rank) {
                        0 -> Image(painterResource(R.drawable.ic_trending_one), contentDescription = "Icon for trending number",
                            modifier = Modifier.fillMaxSize()
                        )
                        1 -> Image(painterResource(R.drawable.ic_trending_two), contentDescription = "Icon for trending number",
                            modifier = Modifier.fillMaxSize()
                        )
                        2 -> Image(painterResource(R.drawable.ic_trending_three), contentDescription = "Icon for trending number",
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    // The number is drawn over the icon in the same box. Rank 0 shows "1" over the
                    // first icon in the on-dark colour. Rank 5 shows "6" with no icon in the
                    // secondary colour. Any rank below 3, including a negative one, gets the
                    // on-dark colour. The font size is passed through nonScaledSp.
                    Text(
                        text = (rank + 1).toString(),
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center)
                            .padding(top = 2.dp, bottom = 1.dp),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.label3.copy(
                            color = if (rank < 3) AppTheme.colors.zaobao.textOnDark else AppTheme.colors.zaobao.textSecondary,
                            fontSize = 14.sp.nonScaledSp
                        )
                    )
                }
                // When imageUrl is empty the title is cut to 2 lines, otherwise to 3, and it ends
                // in an ellipsis when it overflows.
                Column(
                    modifier = Modifier.padding(horizontal = 8.dp)
                ) {
                    // header
                    Text(
                        modifier = Modifier.padding(bottom = 4.dp),
                        text = title,
                        style = AppTheme.typography.header3.copy(color = AppTheme.colors.getTextPrimaryColor()),
                        maxLines = if(imageUrl.isEmpty()) 2 else 3,
                        overflow = TextOverflow.Ellipsis
                    )
                    // datetime
                    Row {
                        // Category
                        Text(
                            text = sectionName,
                            style = AppTheme.typography.label4.copy(color = AppTheme.colors.getTextSecondaryColor())
                        )
                        // Datetime
                        Text(
                            text = datetimeLabel,
                            modifier = Modifier.padding(start = 8.dp),
                            style = AppTheme.typography.label4.copy(color = AppTheme.colors.getTextSecondaryColor())
                        )
                    }
                }
            }
            // Thumbnail
            if(imageUrl.isNotEmpty()) {
                // This is the only place itemType is used. It is passed straight to the thumbnail.
                ArticleListingThumbnail(imageUrl, itemType = itemType)
            }
        }
        // Callers can turn the divider off, for example under the last card.
        if(showDivider) {
            // The modifiers run in order: 16dp of top padding and then a 1dp height, so the spacer
            // is 17dp tall in total. The background only fills the 1dp line under the padding.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .height(1.dp)
                    .background(AppTheme.colors.getDividerPrimaryColor())
            )
        }
    }
}

/**
 * The preview uses both the PhonePreviews and TabletPreviews annotations.
 */
@PhonePreviews
@TabletPreviews
@Composable
fun TrendingViewCardPreview() {
    AppTheme {
        // The sample imageUrl "1" is not empty, so the thumbnail branch runs and the long sample
        // title may take up to 3 lines.
        TrendingCard(
            0,
            "Singapore and Indonesia are talking and it's possible both parties will develop a mutual defence pack, then they might fight over the coffee brewing crisis",
            "SINGAPORE",
            "10:00",
            "1",
            ComposeItemType.REGULAR
        )
    }
}
