/*
 * Draws one ticker headline, picked by index from the ticker data given at construction, as a
 * single line that ends in an ellipsis, in the headline link color; the object is invoked as
 * composable content that takes an animated content scope and an index.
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

class NewsTickerTabletContent(val tickerData: NewsTickerData) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, index: Int) {
        // The index must be a valid position in tickerData.articles, because the title is read by
        // direct indexing.
        Text(
            text = tickerData.articles[index].title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.label2.copy(color = AppTheme.colors.zaobao.linkHeadlineDefault),
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
        )
    }
}
