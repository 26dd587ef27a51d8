/*
 * Lays out a two-line heading, with a main title and optional trailing content on the first line
 * and a smaller subtitle beneath it. A preview renders it with sample text.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuTheme

@Composable
fun TitleItem(
    modifier: Modifier = Modifier,
    mainTitle: String,
    subTitle: String,
    extraContent: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The main title takes weight(1f), so it fills whatever width extraContent leaves and
        // pushes that content to the row's end.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = mainTitle,
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .weight(1f),
                color = ReorderableMenuTheme.colors.titleText,
                style = ReorderableMenuTheme.typography.menuTitle,
            )
            // When extraContent is null, nothing follows the title and it spans the full row.
            extraContent?.invoke()
        }

        // The 4 dp top padding separates the subtitle from the title row.
        Text(
            text = subTitle,
            modifier = Modifier
                .padding(top = 4.dp),
            style = ReorderableMenuTheme.typography.menuSubtitle,
        )
    }
}

/**
 * An empty extraContent lambda gives the same layout as passing null, and the outer padding
 * offsets the heading from the preview's edges.
 */
@Preview(showBackground = true)
@Composable
fun TitleItemPreview() {
    TitleItem(
        modifier = Modifier.padding(
            start = 12.dp,
            top = 24.dp,
            end = 8.dp,
            bottom = 0.dp
        ),
        mainTitle = "我的栏目",
        subTitle = "拖动栏目可进行排序, 点击进入栏目",
        extraContent = {}
    )
}
