/*
 * Renders a "more on topic" list: ComposeDivider is called with a dash pattern, then a column
 * shows the title in uppercase and one tappable row per entry in data. Each row has an arrow icon
 * and the item's title, and a tap reports the item's index to onClick. Fonts come from typography
 * when it is given.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import sg.com.selsadex.android.card.R
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.theme.AppTheme

@Composable
fun MoreOnTopicCardView(
    data: List<CardData>,
    title: String,
    typography: Typography?,
    onClick: (Int) -> Unit
) {
    // The divider and the Column below are sibling nodes emitted into the caller's layout, so the
    // parent decides how they are stacked. The dash intervals are 10 on and 10 off, starting at
    // phase 0.
    ComposeDivider(
        paddingStart = 16.dp,
        paddingEnd = 16.dp,
        pathEffect =
        PathEffect.dashPathEffect(
            intervals =
            floatArrayOf(
                10f,
                10f,
            ),
            phase = 0f,
        ),
        color = AppTheme.colors.card.moreOnTopicDividerColor,
        shouldMakeDottedDivider = true,
    )

    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 28.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // Locale.ROOT keeps the uppercasing the same whatever the device locale. If typography is
        // null, fontFamily is null and Text falls back to its default font.
        Text(
            text = title.uppercase(Locale.ROOT),
            modifier =
            Modifier.padding(
                start = 22.dp,
                top = 7.dp,
                bottom = 16.dp,
            ),
            color = AppTheme.colors.card.textGambitTitle,
            fontSize = 14.sp,
            fontFamily = typography?.displayLarge?.fontFamily,
            lineHeight = 17.sp,
        )
        // If data is empty, only the title is shown. The index passed on is the item's position in
        // data.
        data.forEachIndexed { index, item ->
            Row(
                modifier =
                Modifier
                    .padding(
                        bottom = 9.dp,
                        start = 23.dp,
                        end = 23.dp,
                    )
                    .clickable {
                        // The caller must look up the index in the same list it passed as data.
                        onClick(index)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Padding is applied inside the fixed 14.5dp size, so the arrow is drawn in about
                // 8.14dp by 9.5dp (14.5 − 6.36 and 14.5 − 5).
                Image(
                    painter = painterResource(id = R.drawable.more_on_topic_arrow),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(14.5.dp)
                        .padding(
                            end = 6.36.dp,
                            top = 5.dp,
                        ),
                )
                Text(
                    text = item.title,
                    color = AppTheme.colors.card.moreOnTopicColor,
                    fontSize = 16.sp,
                    fontFamily = typography?.displayMedium?.fontFamily,
                    lineHeight = 21.sp,
                )
            }
        }
    }
}
