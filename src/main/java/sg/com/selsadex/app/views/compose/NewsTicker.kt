package sg.com.selsadex.app.views.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platformdata.models.cards.NewsTickerData
import sg.com.selsadex.theme.AppTheme

/**
 * Composable that cycles through articles displaying their headlines.
 *
 * Automatically cycles through articles every 5 seconds.
 *
 * @param newsTickerData Required data to render the NewsTicker.
 * @param onClickedTermName Callback for when the term name is clicked.
 * @param onClickedArticle Callback for when the current article is clicked.
 * @param onVisible Callback when the NewsTicker is visible on the screen.
 * @param modifier Optional [Modifier] for this element.
 */
@Composable
fun NewsTicker(
    newsTickerData: NewsTickerData,
    onClickedTermName: (String, Int) -> Unit,
    onClickedArticle: (String, Int) -> Unit,
    onVisible: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps the index across recompositions and resets it when newsTickerData
    // changes.
    val tickerIndex = remember(newsTickerData) { mutableIntStateOf(0) }
    val delayTime = 5000L

    // Keyed on the index, so every advance cancels and restarts this effect. Each headline
    // therefore stays for a full delay before the next one.
    LaunchedEffect(tickerIndex.intValue, newsTickerData) {
        if (newsTickerData.articles.isEmpty()) return@LaunchedEffect
        delay(delayTime)
        while (true) {
            // Wraps to the first article after the last one. For example, with 3 articles index 2
            // becomes 0. An empty article list never reaches this line.
            tickerIndex.intValue = (tickerIndex.intValue + 1) % newsTickerData.articles.size
            delay(delayTime)
        }
    }

    Column(
        modifier = modifier
            .background(AppTheme.colors.zaobao.backgroundPrimary)
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .isVisible(30, 30, VisibilityCondition.AND) { onVisible(tickerIndex.intValue) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth().background(AppTheme.colors.zaobao.backgroundTertiary),
        ) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 4.dp))
                    .background(AppTheme.colors.zaobao.backgroundSuccessSecondary)
                    .clickable(
                        onClick = remember(onClickedTermName, newsTickerData) { { onClickedTermName(newsTickerData.termName, tickerIndex.intValue) } },
                    )
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = newsTickerData.termName,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    style = AppTheme.typography.label1.copy(
                        color = AppTheme.colors.zaobao.textBrandSecondary,
                    ),
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.zaobao.backgroundTertiary)
                .clickable(
                    onClick = remember(onClickedArticle, newsTickerData) { { onClickedArticle(newsTickerData.articles[tickerIndex.intValue].url, tickerIndex.intValue) } },
                ),
        ) {
            // Keyed on the data, so a new article list starts a fresh transition instead of
            // animating the old index out of the new list.
            if (newsTickerData.articles.isNotEmpty()) key(newsTickerData) {
                AnimatedContent(
                    targetState = tickerIndex.intValue,
                    transitionSpec = {
                        (slideInVertically { height -> height } + fadeIn()).togetherWith(slideOutVertically { height -> -height } + fadeOut())
                    },
                    label = "animate news ticker article headline",
                ) { targetIndex ->
                    newsTickerAnimatedContent(tickerData = newsTickerData)(this, targetIndex)
                }
            }
        }
    }
}

@PhonePreviews
@Composable
fun PreviewNewsTicker() {
    AppTheme {
    }
}
