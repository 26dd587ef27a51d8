/*
 * Holds three preview lambdas that call HorizontalSnippetCarousel with an empty header and one of
 * the red-box item lambdas. They differ only in the first argument, the content padding and
 * visibleItemCount.
 */
package sg.com.selsadex.android.card.compose.horizontalsnippetcarousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Sample carousel contents used by previews.
 */
public val CarouselPreviewWithEndPadding: @Composable () -> Unit = {
    HorizontalSnippetCarousel(
        4,
        contentPadding = PaddingValues(end = 150.dp),
        header = {},
        itemContent = RedBoxItemText2
    )
}

/**
 * Here the first argument, 10, is larger than visibleItemCount, 4. In the four-item preview below,
 * the two values are equal.
 */
public val CarouselPreviewTenItems: @Composable () -> Unit = {
    HorizontalSnippetCarousel(
        10,
        visibleItemCount = 4,
        header = {},
        itemContent = RedBoxItemText5
    )
}

public val CarouselPreviewFourItems: @Composable () -> Unit = {
    HorizontalSnippetCarousel(
        4,
        visibleItemCount = 4,
        header = {},
        itemContent = RedBoxItemText8
    )
}
