/*
 * Lays out a menu header as a column: a row with the main title and any trailing content, then a
 * subtitle below it. Colors and text styles come from ReorderableMenuTheme. The caller's modifier
 * applies only to the outer column. A second function calls it with sample text, uneven padding
 * and empty trailing content.
 */
package sg.com.selsadex.reorderablemenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.reorderablemenu.theme.ReorderableMenuTheme

@Composable
fun TitleItem(
    modifier: Modifier = Modifier,
    mainTitle: String,
    subTitle: String,
    additionalItem: (@Composable () -> Unit)? = null            // optional content shown after the main title
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the row width left over after the trailing content,
            // which pushes that content to the end edge.
            Text(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                    .weight(1f),
                text = mainTitle,
                color = ReorderableMenuTheme.colors.titleText,
                style = ReorderableMenuTheme.typography.menuTitle,
            )
            // When additionalItem is null, nothing extra is emitted and the title fills the whole
            // row.
            additionalItem?.let {
                it()
            }
        }
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = subTitle,
            style = ReorderableMenuTheme.typography.menuSubtitle,
        )
    }
}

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
        additionalItem = {}
    )
}
