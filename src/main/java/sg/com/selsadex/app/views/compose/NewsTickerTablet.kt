/*
 * Shows a tablet news ticker row with a term label, a headline that slides to the next article,
 * and a next button that appears only when there is more than one article. One remembered index
 * drives the whole row. A LaunchedEffect advances it on a timer, the next button advances it by
 * hand, and AnimatedContent slides the headline each time it changes. Every click callback and the
 * visibility callback read that index at the moment they fire.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import sg.com.selsadex.app.R
import sg.com.selsadex.platformdata.models.cards.NewsTickerData
import sg.com.selsadex.platformdata.models.cards.NewsTickerItem
import sg.com.selsadex.theme.AppTheme

@Composable
fun NewsTickerTablet(
    newsTickerData: NewsTickerData,
    onClickedTermName: (termName: String, termIndex: Int) -> Unit,
    onClickedArticle: (deepLinkUrl: String?, articleIndex: Int) -> Unit,
    onNextButtonClicked: (articleIndex: Int) -> Unit,
    onVisible: (articleIndex: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The index is keyed on newsTickerData, so it restarts at the first article when the data
    // changes.
    var currentArticleIndex by remember(newsTickerData) {
        mutableIntStateOf(0)
    }

    // Time in milliseconds that each headline stays before the ticker moves on.
    val rotateTime = 5000L

    // Rotates to the next headline every rotateTime milliseconds.
    LaunchedEffect(currentArticleIndex, newsTickerData) {
        // Waits before the first step, so the first headline stays for the full interval.
        delay(rotateTime)
        // The index is a key of this effect, so each write at the next line restarts the effect.
        // In practice each run makes one step. A press of the next button also restarts the timer
        // from zero.
        while (true) {
            // Wraps to the start of the list, so with three articles the index runs 0, 1, 2, 0.
            currentArticleIndex = (currentArticleIndex + 1) % newsTickerData.articles.size
            delay(rotateTime)
        }
    }

    // IntrinsicSize.Max sizes the row to its tallest child, which lets the fillMaxHeight boxes
    // below stretch to that height. The isVisible callback reports whichever index is current when
    // it fires.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .background(AppTheme.colors.zaobao.backgroundPrimary)
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .isVisible(30, 30, VisibilityCondition.AND) { onVisible(currentArticleIndex) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Term label. A click passes the term name together with the index of the headline on
        // screen.
        Box(
            modifier = Modifier
                .alignBy { it[FirstBaseline] }
                .background(AppTheme.colors.zaobao.backgroundSuccessSecondary)
                .clickable(
                    onClick = {
                        onClickedTermName(newsTickerData.termName, currentArticleIndex)
                    },
                )
                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),

            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = newsTickerData.termName,
                style = AppTheme.typography.label1.copy(color = AppTheme.colors.zaobao.textBrandSecondary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Takes all the width the label and the button leave. A click opens the URL of the article
        // now shown.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .background(AppTheme.colors.zaobao.backgroundTertiary)
                .clickable(
                    onClick = {
                        onClickedArticle(newsTickerData.articles[currentArticleIndex].url, currentArticleIndex)
                    },
                ),

            contentAlignment = Alignment.CenterStart,
        ) {
            // Keyed on the data, so a new article list starts a fresh transition instead of
            // animating the old index out of the new list.
            key(newsTickerData) {
                // Each change of index slides the new headline in from 100 px below while the old
                // one slides out 200 px upward.
                AnimatedContent(
                    label = "animate news ticker article headline",
                    targetState = currentArticleIndex,
                    transitionSpec = {
                        slideInVertically { 100 } togetherWith slideOutVertically { -200 } using SizeTransform(
                            sizeAnimationSpec = { _, _ -> finiteAnimHigh() },
                        )
                    },
                ) {
                    // The content function is called with the animation scope and the index being
                    // drawn, which may differ from currentArticleIndex while a transition runs.
                    NewsTickerTabletContent(newsTickerData)(this, it)
                }
            }
        }

        // With a single article there is nothing to step to, so the button and its padded box are
        // left out.
        if (newsTickerData.articles.size > 1) {
            // A click on the box area outside the button opens the current article, the same as
            // the headline.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(AppTheme.colors.zaobao.backgroundTertiary)
                    .padding(end = 20.dp)
                    .clickable(
                        onClick = {
                            onClickedArticle(newsTickerData.articles[currentArticleIndex].url, currentArticleIndex)
                        },
                    ),

                contentAlignment = Alignment.CenterStart,
            ) {
                ZbButton(
                    modifier = Modifier,
                    text = stringResource(R.string.news_ticker_next_article),
                    size = ZbButton.Size.SMALL,
                    hierarchy = ZbButton.Hierarchy.TERTIARY,
                    onClick = {
                        currentArticleIndex = (currentArticleIndex + 1) % newsTickerData.articles.size
                        onNextButtonClicked(currentArticleIndex)
                    },
                )
            }
        }
    }
}

/**
 * The preview uses two articles, so the next button appears and the rotation can be seen.
 */
@Preview(
    name = "Tablet",
    showSystemUi = true,
    device = "spec:width=800dp,height=450dp,dpi=240",
)
@Composable
fun PreviewNewsTickerTablet() {
    AppTheme {
        NewsTickerTablet(
            newsTickerData = NewsTickerData("Latest", articles = listOf(NewsTickerItem("Headline one", ""), NewsTickerItem("Headline two", ""))),
            onClickedTermName = { _, _ -> },
            onClickedArticle = { _, _ -> },
            onNextButtonClicked = { },
            onVisible = {},
        )
    }
}
