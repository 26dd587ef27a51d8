/*
 * Builds an AnimatedContent body that shows one article title from the ticker as a single
 * ellipsized line, padded and styled from AppTheme.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platformdata.models.cards.NewsTickerData
import sg.com.selsadex.theme.AppTheme

/**
 * The target state is used directly as an index into tickerData.articles, so it must lie within
 * that list's bounds.
 */
fun newsTickerAnimatedContent(tickerData: NewsTickerData): @Composable AnimatedContentScope.(targetState: Int) -> Unit =
    { targetState ->
        AppTheme.let { theme ->
            Text(
                modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
                text = tickerData.articles[targetState].title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = theme.typography.label2.copy(color = theme.colors.zaobao.linkHeadlineDefault)
            )
        }
    }
