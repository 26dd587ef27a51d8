/*
 * Renders the home top bar and a rotating keyword display. HomeTopBarScreen holds the currently
 * displayed keyword as state and hands the state holder, the hot keywords, the nav bar and both
 * callbacks to HomeTopBarContent, drawn on a full-width surface above a 1dp divider. MarqueeText
 * advances through its keyword list on a timer and animates each change with a vertical slide and
 * fade, using content built by MarqueeTextContent.
 */
package sg.com.selsadex.app.views.bnavigation.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import sg.com.selsadex.app.data.source.remote.TopNavBar
import sg.com.selsadex.theme.AppTheme

@Composable
fun HomeTopBarScreen(
    modifier: Modifier = Modifier,
    onKeywordChanged: (String) -> Unit = {},
    hotKeywords: List<String> = emptyList(),
    topNavBar: TopNavBar? = null,
    onNavItemSelected: (TopNavBar?) -> Unit = {}
) {
    // remember has no key, so this initial value is computed once and a later hotKeywords list
    // does not reset it.
    val currentDisplayedKeyword = remember { mutableStateOf(hotKeywords.firstOrNull() ?: "") }

    LaunchedEffect(hotKeywords) {
        // Fills the keyword only while it is still empty. For example, a first composition with an
        // empty list stores "", and a later list of "a" and "b" sets it to "a". A keyword already
        // shown is never replaced here.
        if (hotKeywords.isNotEmpty() && currentDisplayedKeyword.value.isEmpty()) {
            currentDisplayedKeyword.value = hotKeywords.first()
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = AppTheme.colors.backgroundPrimary,
            shadowElevation = 0.dp
        ) {
            // Passes the MutableState holder itself rather than its current value.
            HomeTopBarContent(
                topNavBar,
                onKeywordChanged,
                currentDisplayedKeyword,
                hotKeywords,
                onNavItemSelected
            )
        }
        HorizontalDivider(
            color = AppTheme.colors.dividerPrimary,
            thickness = 1.dp
        )
    }
}

@PreviewScreenSizes
@Composable
fun MainTopBarScreenPreview() {
    AppTheme {
        HomeTopBarScreen()
    }
}

@PreviewScreenSizes
@Composable
fun MainTopBarScreenWithTopNavBarPreview() {
    AppTheme {
        HomeTopBarScreen()
    }
}

@Composable
fun MarqueeText(
    keywords: List<String>,
    modifier: Modifier = Modifier,
    rotationIntervalMs: Long = 2000,
    textStyle: TextStyle = AppTheme.typography.body2,
    textColor: Color = AppTheme.colors.zaobao.inputTextLabel,
    onKeywordChanged: (String) -> Unit = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (keywords.isNotEmpty()) {
            // Remembered inside the non-empty branch, so if the list becomes empty the index is
            // dropped and restarts at 0 when keywords return.
            var currentIndex by remember { mutableIntStateOf(0) }

            // Keyed on the list and interval, so either change cancels and restarts the timer. The
            // first delay keeps each starting keyword visible for a full interval.
            LaunchedEffect(keywords, rotationIntervalMs) {
                delay(rotationIntervalMs)
                while (true) {
                    // Wraps modulo the size. With three keywords the index runs 0, 1, 2, 0.
                    currentIndex = (currentIndex + 1) % keywords.size
                    delay(rotationIntervalMs)
                }
            }

            // Animates only when the target string changes, so two equal neighbouring keywords
            // show no transition. The new text slides up from below while the old one slides up
            // and out.
            AnimatedContent(
                // The index survives a change of keywords, so keep it within the current list
                targetState = keywords[currentIndex % keywords.size],
                transitionSpec = {
                    (slideInVertically { height -> height } + fadeIn()) togetherWith
                        (slideOutVertically { height -> -height } + fadeOut())
                },
                label = "marquee_text",
                content = MarqueeTextContent(onKeywordChanged, textColor, textStyle)
            )
        }
    }
}
