/*
 * Shows a section item's article list inside a section title frame, wrapped in a top-start box
 * that carries the caller's modifier.
 */
package sg.com.selsadex.composescreen.card.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import sg.com.selsadex.app.views.bnavigation.article.ArticleListComposables
import sg.com.selsadex.composescreen.component.compose.SectionTitleFrame
import sg.com.selsadex.composescreen.model.SectionItem

@Composable
fun MenuCard(
    data: SectionItem,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The frame receives the article list as its elements slot, built from the same section
        // item.
        SectionTitleFrame(elements = {
            ArticleListComposables(data)
        })
    }
}
